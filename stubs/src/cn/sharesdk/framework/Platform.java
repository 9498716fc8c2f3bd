// Stand-in for the ShareSDK platform (cn.sharesdk.framework, not served): a share platform by name.
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
