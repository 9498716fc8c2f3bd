// Stand-in for the badge library's QBadgeView: a red count bubble drawn over the top-right corner
// of the target view (the target is wrapped in a FrameLayout holding both); 0 hides it, over 99
// shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        bubblePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(params.width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    params.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT
                            : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            container.addView(this, new FrameLayout.LayoutParams(size * 2, size, Gravity.TOP | Gravity.END));
            parent.addView(container, index, params);
        }
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        bubblePaint.setShadowLayer(showShadow ? 2 : 0, 0, 1, 0x55000000);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        // Any number below 1 hides the badge here, while the library shows a negative number as a
        // plain dot without text and hides only on 0.
        setVisibility(badgeNumber > 0 ? VISIBLE : INVISIBLE);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float radius = getHeight() / 2f;
        float width = Math.max(getHeight(), textPaint.measureText(text) + radius);
        float left = getWidth() - width;
        canvas.drawRoundRect(left, 0, getWidth(), getHeight(), radius, radius, bubblePaint);
        canvas.drawText(text, left + width / 2, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
