/*
 * Renders one topic per row: creator avatar and nickname, time, an optional source label, a title,
 * content with HTML stripped to plain text, and a grid of images parsed from a comma-separated
 * string. The adapter is the grid's delegate, and any image tap is passed to an optional listener
 * as the whole grid.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ClassDetailsListAdapter extends BaseQuickAdapter<ClassTopicListEntity.EntityBean.ListBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Shown as the source label on every row; left unset when null or empty.
     */
    private String className;


    public ClassDetailsListAdapter(int layoutResId, List<ClassTopicListEntity.EntityBean.ListBean> data, String className) {
        super(layoutResId, data);
        this.className = className;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTopicListEntity.EntityBean.ListBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.topic_user_icon);
        // A null creator skips both the avatar and the nickname.
        if (null != item.getCreateUser()) {
            draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getCreateUser().getAvatar()));
            helper.setText(R.id.topic_user_name, item.getCreateUser().getNickname());
        }

        helper.setText(R.id.topic_put_time, item.getCreateTime());
        if (!TextUtils.isEmpty(className)) {
            helper.setText(R.id.topic_from, className);
        }
        helper.setText(R.id.topic_title, item.getTitle());
        helper.setText(R.id.topic_content, replaceHtml(item.getContent()));
        String imgs = item.getTopicImages();
        if (!TextUtils.isEmpty(imgs)) {
            ArrayList<String> imgPaths = new ArrayList<>();
            // Splitting "a.jpg,b.jpg" gives two paths; they are copied into an ArrayList because
            // setData takes that type.
            imgPaths.addAll(Arrays.asList(imgs.split(",")));
            BGANinePhotoLayout photoLayout = helper.getView(R.id.topic_pic);
            photoLayout.setDelegate(this);
            photoLayout.setData(imgPaths);
        } else {
            BGANinePhotoLayout photoLayout = helper.getView(R.id.topic_pic);
            photoLayout.setDelegate(this);
            // An empty list clears images that a reused row showed for an earlier topic.
            photoLayout.setData(new ArrayList<String>());
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Only the layout is forwarded, and the tapped position and path are dropped; with no
        // listener set, the tap does nothing.
        if (null != onImageClickListener) {
            onImageClickListener.onImageClick(ninePhotoLayout);
        }
    }

    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onImageClick(BGANinePhotoLayout ninePhoLayout);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * 时间戳转时间
     */
    private String timeFormat(long timeStamp) {
        String date = new SimpleDateFormat("MM-dd HH:mm").format(new Date(timeStamp));
        return date;
    }


    /**
     * 内容部分字段处理
     */
    public String replaceHtml(String html) {
        if (!TextUtils.isEmpty(html)) {
            // Matches a space, a name and a non-empty double-quoted value, such as ` style="x"`;
            // attributes with other quoting are removed along with their tag by the next pattern.
            String regEx_style = "\\s\\w+=\"[^\"]+\""; //定义标签属性的正则表达式
            String regEx_p = "</?[^>]+>"; //定义HTML标签的正则表达式
            String regEx_space = "&nbsp;";
            String regex_n = "[\r\n\t]";
            html = html.replaceAll(regEx_style, ""); //过滤标签属性
            html = html.replaceAll(regEx_p, ""); //过滤html标签
            // A literal replace, not a regex; &nbsp; is deleted rather than turned into a space,
            // so the words it separated run together.
            html = html.replace(regEx_space, "");
            html = html.replaceAll(regex_n, "");
            html = html.trim();

            return html;
        } else {
            // Null or empty input gives an empty string.
            return "";
        }
    }
}
