/*
 * Shows one article. initData reads the article id from the launching intent and asks the
 * presenter for it, and showDataSuccess then fills in the view count, time, title, HTML body and a
 * list of recommended articles. MImageGetter fetches the images in the HTML body asynchronously:
 * it returns placeholders and redraws the text once each bitmap arrives. The loaded entity is kept
 * in dataEntity, which both share controls and recommendation taps read, so those actions need a
 * successful load first. Tapping a recommendation opens a new instance of this same activity for
 * that article.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.InformationDetailsAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.InformationListFragmentContract;
import com.talrivel.zhuoyue.entity.InformationListEntity;
import com.talrivel.zhuoyue.presenter.InformationListFragmentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.widget.BottomDialog;

import java.util.List;

public class InformationDetailsActivity extends BaseActivity<InformationListFragmentPresenter, InformationListEntity>
        implements InformationListFragmentContract.View, BaseQuickAdapter.OnItemClickListener {

    LinearLayout llInformatinoDetails;
    ImageView ivBack;
    RecyclerView rcl;
    ImageView tvHeadline;
    ImageView infoShare;
    TextView tvCount;
    TextView tvTime;
    TextView recommendation;
    TextView btn_share;
    LinearLayout nodata_lin;
    TextView tvTitle;
    TextView tvRichText;
    /**
     * Comes from the "articleId" intent extra and is 0 when the extra is absent.
     */
    private int articleId;

    private InformationListFragmentPresenter presenter;
    private List<InformationListEntity.EntityBean.RecommendListBean> tuijianList;
    private InformationListEntity dataEntity;
    private InformationDetailsAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        articleId = getIntent().getIntExtra("articleId", 0);
        // presenter is assigned only in getPresenter, so this line relies on getPresenter having
        // run before initData.
        presenter.attachView(this, this);
        presenter.getInformationList(String.valueOf(articleId));

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.ll_informatino_details);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(InformationListEntity informationListEntity) {
        InformationListEntity.EntityBean dataEntity = informationListEntity.getEntity();
        // The click count is shown with the "浏览" suffix appended, so 120 becomes "120浏览".
        tvCount.setText(dataEntity.getClickNum()+"浏览");
        tvTime.setText(dataEntity.getCreateTime());
        tvTitle.setText(dataEntity.getTitle());
        // Images in the HTML body are resolved through MImageGetter, and the null third argument
        // means no custom tag handling.
        Spanned spanned = Html.fromHtml(informationListEntity.getEntity().getArticleContext().getContext(), new MImageGetter(), null);
        tvRichText.setText(spanned);
        // Kept for onItemClick and onViewClicked, which read the share URL, title, intro, image
        // and recommendation ids from it.
        this.dataEntity = informationListEntity;
         tuijianList = informationListEntity.getEntity().getRecommendList();
        // A non-empty recommend list shows the recycler and hides the empty placeholder, and an
        // empty one does the reverse.
        if (tuijianList.size() != 0) {
            nodata_lin.setVisibility(View.GONE);
            rcl.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(InformationDetailsActivity.this, LinearLayoutManager.VERTICAL, false){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            rcl.setLayoutManager(new LinearLayoutManager(InformationDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
            rcl.setLayoutManager(manager);
            adapter = new InformationDetailsAdapter(R.layout.item_information_list, tuijianList);
            adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            // With isFirstOnly set, the load animation plays only the first time each item
            // appears, not on every rebind.
            adapter.isFirstOnly(true);
            adapter.setOnItemClickListener(this);
            rcl.setAdapter(adapter);
        } else {
            nodata_lin.setVisibility(View.VISIBLE);
            rcl.setVisibility(View.GONE);
        }
        // The bottom share button and the recommendation heading are made visible only after data
        // has loaded.
        btn_share.setVisibility(View.VISIBLE);
        recommendation.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position indexes the same recommend list the adapter was built from, so it maps directly
        // to that article's id.
        intent.putExtra("articleId", dataEntity.getEntity().getRecommendList().get(position).getId());
        intent.setClass(InformationDetailsActivity.this, InformationDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public InformationListFragmentPresenter getPresenter() {
        // Each call creates a fresh presenter and stores it in the field that initData uses.
        presenter = new InformationListFragmentPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }

    /**
     * Both share controls open the same BottomDialog built from dataEntity, so they work only once
     * showDataSuccess has set it. The back icon just finishes the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_share:
                BottomDialog dialog = new BottomDialog(dataEntity.getShareUrl(), dataEntity.getEntity().getTitle(), dataEntity.getEntity().getBriefIntroduction(), dataEntity.getEntity().getImageMap().getMobileUrlMap().getLarge());
                dialog.show(InformationDetailsActivity.this, 0);
                break;
            case R.id.btn_share:
                BottomDialog dialog2 = new BottomDialog(dataEntity.getShareUrl(), dataEntity.getEntity().getTitle(), dataEntity.getEntity().getBriefIntroduction(), dataEntity.getEntity().getImageMap().getMobileUrlMap().getLarge());
                dialog2.show(InformationDetailsActivity.this, 0);
                break;
        }
    }

    /**
     * Supplies drawables for the img tags in the article HTML. Each call starts a Glide bitmap
     * load and returns an empty LevelListDrawable at once. When the bitmap arrives it becomes
     * level 1 of that drawable, sized to the text view's width and the bitmap's height.
     */
    private class MImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable draw = new LevelListDrawable();
            Glide.with(InformationDetailsActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                draw.addLevel(1, 1, bitmapDrawable);
                                draw.setBounds(0, 0, tvRichText.getWidth(), resource.getHeight());
                                draw.setLevel(1);
                                tvRichText.invalidate();
                                // Setting the same text again makes the TextView lay out again so
                                // the new drawable bounds take effect, whereas invalidate alone
                                // only redraws.
                                tvRichText.setText(tvRichText.getText());
                            }
                        }
                    });
            return draw;
        }
    }

}
