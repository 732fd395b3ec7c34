/*
 * Loads a map of lists from a network API and runs a one-second ticker that writes the current
 * GMT+8 time into the guide_next text view. initData starts both. The request is signed from an
 * empty parameter set, runs on the io scheduler and is handled on the main thread, where the map
 * is stored and an index is picked from its "0" list. The ticker disables guide_next when it
 * subscribes and re-enables it only in onComplete. Network subscriptions are collected in a
 * CompositeDisposable created on first use.
 */
package com.talrivel.zhuoyue.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class aaatestActivity extends BaseActivity {

    @Override
    public void setAdapter() {

    }

    /**
     * Map from string key to child lists, taken from the last successful response.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> entity;
    /**
     * Ends up as the id of the last element in the "0" list, as a string.
     */
    private String clickId;
    private List<VocationNewEntity.chilllBean> entityList;
    /**
     * Position in the key array whose key equals clickId; stays 0 if no key matches.
     */
    private int clickEntityId;


    Button view;

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object result) {

    }

    /**
     * Prepares the shared parameter map through ParameterUtils, then passes its signature and its
     * TIME_STAMP entry along with the fixed authorization code.
     */
    public void getVocationData() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(
                getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                        .subscribe(new Consumer<VocationNewEntity>() {
                            @Override
                            public void accept(VocationNewEntity entity) throws Exception {
                                if (entity.getSuccess()) {
                                    aaatestActivity.this.entity = entity.getEntity();
                                    // The keys are copied to an array so each has a position; the
                                    // order is whatever the HashMap iteration gives.
                                    Set keys = aaatestActivity.this.entity.keySet();
                                    String[] strings = (String[]) keys.toArray(new String[0]);
                                    entityList = entity.getEntity().get("0");
                                    // Each pass overwrites clickId, so ids 4, 7, 9 leave it as
                                    // "9".
                                    for (int i = 0; i < entityList.size(); i++) {
                                        clickId = String.valueOf(entityList.get(i).getId());
                                    }
                                    // Finds clickId among the keys; with keys ["0","9","12"] and
                                    // clickId "9", clickEntityId becomes 1.
                                    for (int i = 0; i < strings.length; i++) {
                                        if (strings[i].equals(clickId)) {
                                            clickEntityId = i;
                                        }
                                    }
                                    entity.getEntity().get(clickEntityId);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only logged with the exception message.
                                Log.e("zqerror", "获取选课---分类列表异常:" + throwable.getMessage());
                            }
                        })
        );
    }


    /**
     * Subscribes upstream on the io scheduler and delivers on the main thread, so the consumers
     * above can touch views.
     */
    public Observable<VocationNewEntity> getVocationData(String authorization, String strikingly, String timestamp) {
        return RetrofitUtil.getDemoApi().getVocationDataText(authorization, strikingly, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_lesson_one;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataError(String msg) {

    }

    private CompositeDisposable mCompositeDisposable;
    private TextView guide_next;

    /**
     * Creates the container on first use, then adds each subscription to it.
     */
    public void addSubscription(Disposable subscription) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(subscription);
    }


    @Override
    protected void initData() {
        getVocationData();

        guide_next = (TextView) findViewById(R.id.guide_next);

        // interval emits 0, 1, 2, ... once a second, starting one second after subscription, and
        // does not complete by itself.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // guide_next is disabled as soon as the subscription starts.
                        guide_next.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick replaces the text with a freshly formatted time; the tick
                        // value itself is not used.
                        guide_next.setText(getTime());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        guide_next.setEnabled(true);
                    }
                });
    }


    /**
     * Formats the current GMT+8 time as year, month, day, weekday and H:m:s with no zero padding,
     * so 9:05:07 comes out as "9:5:7".
     */
    public String getTime() {

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        // Calendar months start at 0, so January's 0 becomes "1".
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        String mhour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        String mminute = String.valueOf(c.get(Calendar.MINUTE));
        String mSecond = String.valueOf(c.get(Calendar.SECOND));
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each number is swapped
        // for the character placed after 星期, with Sunday written as 天.
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        /* 组织数据、格式为： yyyy年M月d日 星期X H:m:s */
        return mYear + "年" + mMonth + "月" + mDay + "日" + " 星期" + mWay + " " + mhour + ":" + mminute + ":" + mSecond;
    }
}
