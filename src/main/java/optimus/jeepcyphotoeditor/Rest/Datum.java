package optimus.jeepcyphotoeditor.Rest;

/**
 * One promoted app of the settings server's list.
 */
public class Datum {
    private String appName;
    private String iconLink;
    private String url;

    public String getAppName() {
        return appName;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getURL() {
        return url;
    }
}
