/*
 * Lets other apps open this app's files through the support library's FileProvider; it adds no
 * members of its own.
 */
package optimus.jeepcyphotoeditor;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
