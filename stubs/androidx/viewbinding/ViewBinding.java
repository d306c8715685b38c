// Stand-in for androidx.databinding:viewbinding (served only outside the registries reached here):
// the interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
