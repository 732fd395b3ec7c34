/*
 * Connects a DownloadedNewActivity to the views inside a given source view and sends clicks from
 * five of those views to the activity's onViewClicked. The constructor looks up each view by id,
 * checks its type and stores it in a field of the activity. For each clickable view it also keeps
 * its own reference, so that unbind can detach the listeners later. unbind reverses all of this.
 * It works only once, because the cleared target is the signal that the bindings are gone.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class DownloadedNewActivity_ViewBinding<T extends DownloadedNewActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind; unbind uses a null value here to detect a
     * second call.
     */
    protected T target;

    /**
     * These five references are separate from the activity's fields, so listeners can still be
     * removed after those fields are nulled. The back and more views exist only here, since the
     * activity has no field for them.
     */
    private View downloadEdEditClickView;
    private View allCkbClickView;
    private View downloadedDelClickView;
    private View downloadEdTitleBackView;
    private View downloadingMoreView;

    public DownloadedNewActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.downloadEdTitle = Utils.findRequiredViewAsType(source, R.id.download_ed_title, "field 'downloadEdTitle'", TextView.class);
        // Throws if the id is missing from source; the description string names the field and
        // method in that error.
        View downloadEdEditView = Utils.findRequiredView(source, R.id.download_ed_edit, "field 'downloadEdEdit' and method 'onViewClicked'");
        // Fails with an exception if the found view is not a TextView, rather than assigning the
        // wrong type.
        target.downloadEdEdit = Utils.castView(downloadEdEditView, R.id.download_ed_edit, "field 'downloadEdEdit'", TextView.class);
        downloadEdEditClickView = downloadEdEditView;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        downloadEdEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.downloadedRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloaded_recyclerView, "field 'downloadedRecyclerView'", RecyclerView.class);
        target.cachingSpace = Utils.findRequiredViewAsType(source, R.id.caching_space, "field 'cachingSpace'", TextView.class);
        target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
        // All five views share one handler, so onViewClicked must tell them apart by the id of v.
        View allCkbView = Utils.findRequiredView(source, R.id.all_ckb, "field 'allCkb' and method 'onViewClicked'");
        target.allCkb = Utils.castView(allCkbView, R.id.all_ckb, "field 'allCkb'", CheckBox.class);
        allCkbClickView = allCkbView;
        allCkbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View downloadedDelView = Utils.findRequiredView(source, R.id.downloaded_del, "field 'downloadedDel' and method 'onViewClicked'");
        target.downloadedDel = Utils.castView(downloadedDelView, R.id.downloaded_del, "field 'downloadedDel'", Button.class);
        downloadedDelClickView = downloadedDelView;
        downloadedDelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets only a listener; nothing on the activity receives it.
        downloadEdTitleBackView = Utils.findRequiredView(source, R.id.download_ed_title_back, "method 'onViewClicked'");
        downloadEdTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        downloadingMoreView = Utils.findRequiredView(source, R.id.downloading_more, "method 'onViewClicked'");
        downloadingMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this line with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.downloadEdTitle = null;
        target.downloadEdEdit = null;
        target.downloadedRecyclerView = null;
        target.cachingSpace = null;
        target.usableSpace = null;
        target.allCkb = null;
        target.downloadedDel = null;

        // Removing each anonymous listener releases its captured reference to the activity.
        downloadEdEditClickView.setOnClickListener(null);
        downloadEdEditClickView = null;
        allCkbClickView.setOnClickListener(null);
        allCkbClickView = null;
        downloadedDelClickView.setOnClickListener(null);
        downloadedDelClickView = null;
        downloadEdTitleBackView.setOnClickListener(null);
        downloadEdTitleBackView = null;
        downloadingMoreView.setOnClickListener(null);
        downloadingMoreView = null;

        this.target = null;
    }
}
