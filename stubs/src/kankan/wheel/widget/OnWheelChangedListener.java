// Stand-in for the wheel widget's OnWheelChangedListener: the current item moved.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
