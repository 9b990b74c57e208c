/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package optimus.jeepcyphotoeditor;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "optimus.jeepcyphotoeditor.permission.C2D_MESSAGE";
    }
}
