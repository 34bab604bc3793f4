package unnamed;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elravo.filemanager.fragment.DocumentHomeFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListDataObserver implements Observer {
    public final DocumentHomeFragment fragment;

    public ListDataObserver(DocumentHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DocumentHomeFragment fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, StringDecryptor.decrypt(""));
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }
}
