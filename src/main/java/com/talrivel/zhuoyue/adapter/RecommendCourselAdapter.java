/*
 * Binds one recommended course per row of a home-page list. The BaseQuickAdapter base class holds
 * the data list and calls convert for each visible row. convert loads the cover from the large
 * mobile image URL and hides the watch-time view. It then fills in the course name, first teacher,
 * buy count and real price, and finally labels the course type from its type key.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 首页推荐  适配器
 */
public class RecommendCourselAdapter extends BaseQuickAdapter<RecommendEntity.EntityBean.CourseMapListBean, BaseViewHolder> {
//    推荐页面Adapter的构造方法
    public RecommendCourselAdapter(int layoutResId, List<RecommendEntity.EntityBean.CourseMapListBean> data) {
        super(layoutResId, data);
    }
    /**
     * 适配器的重用方法  convert()
     * 相当于listview的getView方法
     */
    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity.EntityBean.CourseMapListBean item) {
//        获取课程封面图片view（网络图片）
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.course_recommend_item_simg);
//        为simpleDraweeView设置值  uri
        simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));
//        隐藏观看时间view
        helper.setVisible(R.id.course_recommend_item_record,false);
//        获取讲师姓名  进行非空判断 防止出现空指针
        String nickname = item.getTeacherList() != null && !item.getTeacherList().isEmpty() ? item.getTeacherList().get(0).getTeacherName(): "";
//        设置课程名称、讲师、购买人数、价格
        helper.setText(R.id.course_recommend_item_courseName_tv,item.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, nickname)
                .setText(R.id.course_recommend_item_buyNum_tv, String.valueOf(item.getCourseProfile().getBuyCount()))
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getRealPrice()));

        // This is a switch on a String, so a null type key throws NullPointerException. A key
        // other than the four listed leaves course_type with whatever text the layout or a
        // recycled row already holds.
        switch (item.getCourseTypeKey()){
            case "VIDEO":
//                录播课程  设置文字
                helper.setText(R.id.course_type,"录播");
                break;
            case "COLUMNS":
//                专栏课程   设置字体
                helper.setText(R.id.course_type ,"专栏");
                break;
            case "PACKAGE":
//                套餐课程   设置课程
                helper.setText(R.id.course_type,"套餐");
                break;
                case "LIVE":
//                直播
                    helper.setText(R.id.course_type,"直播");
                    break;
            default:
                break;
        }
    }
}
