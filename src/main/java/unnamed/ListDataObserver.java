package unnamed;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elravo.filemanager.fragment.DocumentHomeFragment;

import java.util.List;

public final class ListDataObserver implements Observer {
    public final DocumentHomeFragment fragment;

    public ListDataObserver(DocumentHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DocumentHomeFragment fragment = this.fragment;
        List list = (List) obj;
        int i = DocumentHomeFragment.pageSize;
        Checks.checkNotNullParameter(fragment, StringCipher.decrypt(""));
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }
}
