/*
 * Application class that inherits multidex support from MultiDexApplication and adds nothing else.
 */
package optimus.jeepcyphotoeditor;

import android.support.multidex.MultiDexApplication;

public class SampleApplication extends MultiDexApplication
{
}
