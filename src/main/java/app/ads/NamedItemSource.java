/*
 * Binder interface exposing a name and a list of result entries.
 */
package app.ads;

import android.os.IInterface;

import java.util.List;

public interface NamedItemSource extends IInterface {

  String getName();

  List<ResultInfo> getEntries();
}
