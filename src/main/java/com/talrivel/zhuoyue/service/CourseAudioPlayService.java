/*
 * Plays course audio in an Android service through an IjkMediaPlayer, with the screen driving it
 * through the bound AudioBinder and getting results back as EventBus posts. onStartCommand has to
 * run before any binder call, because it reads the intent extras (URL, resume position, directory
 * tree, index map) and creates the player and the reused Message objects. Next, previous and
 * directory clicks rewrite the shared changeDirUIMap indices. startCourse then turns those indices
 * into ids for VideoCodeNetTools.checkPlay. checkPlaySuccess either hands article material back to
 * the UI or asks NSKUtils for an audio URL, and nskAudioResultUrl prepares and starts that URL.
 * While audio plays, a handler loop posts progress every 100 ms, and onCompletion records the time
 * and then loops or advances.
 */
package com.talrivel.zhuoyue.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.talrivel.zhuoyue.entity.AddRecordTimeEntity;
import com.talrivel.zhuoyue.entity.CourseAudioMessage;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseMediaMessage;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NSKUtils;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.VideoCodeNetTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Only the IMediaPlayer completion listener and the anonymous prepared listeners are registered on
 * the player here; the two net and NSK listener interfaces are how checkPlay and URL resolution
 * report back.
 */
public class CourseAudioPlayService extends Service
        implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener, VideoCodeNetTools.NetCheckPlayDataListener, NSKUtils.NskAudioResultUrlListener {

    private boolean isLast; //是否是暂停、播放音频
    /**
     * One Message instance is created per onStartCommand and reused by sendChangeAudioState, so
     * each state post carries the same object with only its what field changed.
     */
    private Message message;
    //当前音频url
    private String videoToAudioUrl;
    //音频播放播放进度
    private int videoDuration;
    //播放id
    private String videoCode;
    //是否单曲循环
    private boolean isSingle;
    //包id
    private int packCourseId;
    //章id
    private int catalogId;
    //课程id
    private int courseId;
    //文档转语音数据对象
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    //点击课程的索引
    private HashMap<String, Integer> changeDirUIMap;
    /**
     * catalogIndexPublic and subCatalogIndexPublic also hold the indices that checkPlaySuccess
     * writes back into changeDirUIMap when the material is an article.
     */
    private Integer courseIndex, catalogIndexPublic, subCatalogIndexPublic, isCatalog; //一级课程下标
    private IjkMediaPlayer player;
    /**
     * Reused for every progress post, so subscribers see one object whose two positions are
     * overwritten every 100 ms.
     */
    private CourseAudioMessage courseAudioMessage;
    /**
     * 课程进度
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 13) {
                updateSeekBar();
            }
        }
    };
    /**
     * 最后一个视频播放结束
     */
    private boolean isLastEnd;
    /**
     * 是否文档转语音
     */
    private boolean isDocToAudio;
    /**
     * Id of the item just before the selected one (0 for the very first), sent with checkPlay
     * alongside catalogId.
     */
    private int prevCatalogId;
    /*
     * 订单码
     */
    private String orderNo;

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }

    /**
     * With START_STICKY the system may restart the service with a null intent; initData then keeps
     * the earlier intent fields, but the player and both Message objects are still rebuilt.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        courseAudioMessage = new CourseAudioMessage();
        message = new Message();
        isLastEnd = false;
        initData(intent);
        initPlayer();
        return START_STICKY;
    }

    //初始化获取页面传递的资源
    private void initData(Intent intent) {
        // A null intent skips all extraction below, leaving the previous values in place.
        Log.i("wtf", "intent:" + intent);
        if (intent != null) {
            // Registers this service with the singleton so the result of every later checkPlay
            // comes back to checkPlaySuccess or checkPlayFailed.
            VideoCodeNetTools.getInstance().setNetCheckPlayDataListener(this);
            videoToAudioUrl = intent.getStringExtra(Constant.COURSE_URL_KEY);
            videoDuration = intent.getIntExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
            courseId = intent.getIntExtra(Constant.COURSEID, 0);
            directoryEntity = (CourseDetailEntity.DirectoryEntity) intent.getSerializableExtra(Constant.COURSE_DIR_DATA);
            // The four DIR_LEVEL keys hold course, chapter and subsection indices plus a
            // chapter-or-subsection flag; navigation later mutates this same map.
            changeDirUIMap = (HashMap<String, Integer>) intent.getSerializableExtra(Constant.DIR_INDEX_INFO);
            orderNo = intent.getStringExtra(Constant.ORDER_NUM_KEY);
            isDocToAudio = intent.getBooleanExtra(Constant.IS_DOC_TO_AUDIO, false);
        }
        // If a key is missing, get returns null and the matching Integer field stays null.
        if (changeDirUIMap != null) {
            //0:(取出点击课程父布局index)
            courseIndex = changeDirUIMap.get(Constant.DIR_LEVEL_1);
            //1:(取出索引值)
            catalogIndexPublic = changeDirUIMap.get(Constant.DIR_LEVEL_2);
            //2:(取出索引值)
            subCatalogIndexPublic = changeDirUIMap.get(Constant.DIR_LEVEL_3);
            //(是否含有小节标志位,如果位-1说明没有小节,)
            isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        }
    }

    //开始上课,获取播放码
    private void startCourse() {
        // When the course index or the flag is -1, no request is made and no UI update is posted.
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
        } else {
            // Any exception here, such as an index past a list end or a missing sub list, is only
            // logged; then neither checkPlay nor the UI update runs.
            try {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean entityBean = directoryEntity.getEntity()
                        .get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
                packCourseId = entityBean.getId();
                /*
                 * 如果点击的是章，则传递的catalogId是章的id，如是点击的节，则传递节点id
                 */
                if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == 0) {
                    int catalogIndex = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    catalogId = entityBean.getCatalogList().get(catalogIndex).getId();
                    if (catalogIndex == 0) {
                        // The first chapter has no predecessor, so 0 is sent.
                        prevCatalogId = 0;
                    } else {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entityBean.getCatalogList().get(catalogIndex - 1);
                        if (catalogListBean.getSubCatalogList() != null) {
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    int catalogIndex = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                    int subCatalogIndex = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                    catalogId = entityBean.getCatalogList().get(catalogIndex).getSubCatalogList().get(subCatalogIndex).getId();
                    if (subCatalogIndex == 0) {
                        if (catalogIndex == 0) {
                            prevCatalogId = 0;
                        } else {
                            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = entityBean.getCatalogList().get(catalogIndex - 1);
                            if (catalogListBean.getSubCatalogList() != null) {
                                prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1).getId();
                            } else {
                                prevCatalogId = catalogListBean.getId();
                            }
                        }
                    } else {
                        prevCatalogId = entityBean.getCatalogList().get(catalogIndex).getSubCatalogList().get(subCatalogIndex - 1).getId();
                    }
                }
                // The request is asynchronous, so the directory UI update on the next line is
                // posted before the play code is known.
                VideoCodeNetTools.getInstance().checkPlay(String.valueOf(packCourseId),
                        String.valueOf(catalogId), String.valueOf(courseId),String.valueOf(prevCatalogId));
                changeDirUIState();
            } catch (Exception e) {
                Logger.i(e.getMessage());
            }

        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Resetting and releasing the old player frees its native resources before a new one
        // replaces it on each start command.
        if (player != null) {
            //重置播放器为为初始状态
            player.reset();
            //释放当前播放器所占的资源
            player.release();
            player = null;
        }

        player = new IjkMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);//播放模式
        //播放资源
        if (videoDuration != 0) {    //有播放进度
            seekToPositionPlay();
        }

        // Set on every new player so that finished audio reaches onCompletion.
        player.setOnCompletionListener(this);//监听音频播放完后回调
    }

    /**
     * 播放goto上次播放进度
     */
    private void seekToPositionPlay() {
        // Prepares videoToAudioUrl and seeks to videoDuration but never calls start; it still
        // posts state 6 and starts the progress loop once prepared.
        try {
            //重置当前播放状态
            player.reset();
            //设置当前播放数据源
            player.setDataSource(videoToAudioUrl);
            //异步缓冲加载，加载好后需要回调onPrepared方法
            player.prepareAsync();
            //再次通过监听判断是否可以播放
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mediaPlayer) {
                    player.seekTo(videoDuration);
                    sendChangeAudioState(6);
                    updateSeekBar();
                    isLast = false;
                }

            });

        } catch (IOException e) {
            Log.i("audio268", "指定位置播放异常:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 开始播放
     */
    private void playCourse() {


        // Plays the videoToAudioUrl field, which only initData assigns, from the beginning;
        // onCompletion uses this for single-track looping.
        try {
            //重置当前播放状态
            player.reset();
            //设置当前播放数据源
            player.setDataSource(videoToAudioUrl);
            //异步缓冲加载，加载好后需要回调onPrepared方法
            player.prepareAsync();
            //再次通过监听判断是否可以播放
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                //异步缓冲加载，加载好后需要回调onPrepared方法方法里start，不然你开始播放了但是当前状态是停止的！
                public void onPrepared(IMediaPlayer mediaPlayer) {
                    player.start();
                    sendChangeAudioState(6);
                    updateSeekBar();
                    isLast = false;
                }

            });

        } catch (IOException e) {
            Log.i("audio268", "播放课程异常:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 开启单曲循环
     */
    private void startSingleLoop(boolean isSingle) {

        // The flag is read only by onCompletion. State 0x71 is posted for on and 0x72 for off.
        this.isSingle = isSingle;
        if (isSingle) {
            sendChangeAudioState(0x71);
        } else {
            sendChangeAudioState(0x72);
        }
    }

    /**
     * 暂停
     */
    private void pauseCourse() {
        // Posts state 7 right after the pause call.
        player.pause();
        sendChangeAudioState(7);
    }

    /**
     * 重新播放
     */
    private void rePlayCourse() {
        // Resumes without re-preparing, so it relies on a data source already prepared by one of
        // the play paths.
        player.start();
        sendChangeAudioState(6);
    }

    /*
     *播放下一个课程
     */
    private void playNextCourse() {

        // The log reads the isCatalog field, set only in initData, not the current map flag.
        Log.i("zq", "点击下一首" + (isCatalog == Constant.ISCATALOG_YES ? "播放的是章节" : "播放的是小节"));
        moveToNext();
        // moveToNext sets isLastEnd when it finds no further item, and then no request is made.
        if (!isLastEnd) {
            startCourse();
        }

    }

    /**
     * 将播放索引记录到下一个播放视频位置
     */
    private void moveToNext() {
        // Reads the current position from the shared map; the local index variables are changed
        // and then written back only when a playable item is found.
        Integer index0 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer index1 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer index2 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        List<CourseDetailEntity.DirectoryEntity.EntityBean> bean = directoryEntity.getEntity();
        // Subsection mode: step to the next subsection, or once at the last one, to the next
        // chapter.
        if (isCatalog == Constant.ISCATALOG_NO) {
            // For example, (course 0, chapter 1, sub 3) in a chapter with 5 subsections: 3 < 4, so
            // index2 becomes 4.
            if (index2 < bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().size() - 1) {
                index2 += 1;
                // A materialId above 0 means the item has content; only then is the new index
                // stored in the map.
                if (bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getMaterialId() > 0) {
                    catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, index2);
                    // Article items post no UI update here; checkPlaySuccess later writes
                    // catalogIndexPublic and subCatalogIndexPublic into the map and sends the
                    // article message.
                    if (Constant.ARTICLE.equals(bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getMaterialTypeKey())) {
                        catalogIndexPublic = index1;
                        subCatalogIndexPublic = index2 - 1;  //获取文档数据时，给index2进行加1，所以在获取时要在index2进行减1
                    } else {
                        changeDirUIState();
                    }
                } else {
                    // With no content, the map is left unchanged, so the following startCourse
                    // requests the current item again; a toast appears only when the item has no
                    // question ids either.
                    if (!TextUtils.isEmpty(bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getQuestionIds())) {

                    } else {
                        ToastUtil.showShort("该小节没有上传内容!");
                    }
                }
            } else if (index2 == bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().size() - 1) {

                // Only the last subsection of a chapter can move on to the next chapter.
                if (index1 < bean.get(index0).getCourse().getCatalogList().size() - 1) {
                    index1 += 1;

                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = bean.get(index0).getCourse().getCatalogList().get(index1);
                    //册是否有内容
                    if (catalogListBean.getMaterialId() > 0) {
                        catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getId();
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                        // Selecting a chapter-level item sets the subsection index to -1 and the
                        // flag to ISCATALOG_YES.
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, -1);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        if (Constant.ARTICLE.equals(catalogListBean.getMaterialTypeKey())) {
                            catalogIndexPublic = index1;
                            catalogIndexPublic = index1 - 1;  //获取文档数据时，给index1进行加1，所以在获取时要在index1进行减1
                            subCatalogIndexPublic = index2;
                        } else {
                            changeDirUIState();
                        }
                    } else {
                        //册是否有问题
                        if (!TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                            //已经点击播放了章节下一首,不需要在跳到小节播放第一首
                            //这应该是独立册下的小节数据还没有添加
                        } else {
                            //小节是否有内容
                            try {
                                // Falls back to the first subsection of the next chapter; an empty
                                // sub list throws here, and the catch below shows a toast.
                                if (catalogListBean.getSubCatalogList() != null) {
                                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean listBean = catalogListBean.getSubCatalogList().get(0);
                                    if (listBean.getMaterialId() > 0) {
                                        catalogId = listBean.getId();
                                        changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                                        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                                        if (Constant.ARTICLE.equals(listBean.getMaterialTypeKey())) {
                                            catalogIndexPublic = index1;
                                            catalogIndexPublic = index1 - 1;  //获取文档数据时，给index1进行加1，所以在获取时要在index1进行减1
                                            subCatalogIndexPublic = index2;
                                        } else {
                                            changeDirUIState();
                                        }
                                    } else {
                                        //小节是否有问题
                                        if (TextUtils.isEmpty(listBean.getQuestionIds())) {
                                            ToastUtil.showShort("该小节没有上传内容!");
                                        }
                                    }
                                } else {
                                    //章节无下级
                                    if (catalogListBean.getMaterialId() > 0) {
                                        catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getId();
                                        changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                                        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                                        if (Constant.ARTICLE.equals(bean.get(index0)
                                                .getCourse().getCatalogList().get(index1)
                                                .getSubCatalogList().get(index2).getMaterialTypeKey())) {
                                            catalogIndexPublic = index1;
                                            catalogIndexPublic = index1 - 1;  //获取文档数据时，给index1进行加1，所以在获取时要在index1进行减1
                                            subCatalogIndexPublic = index2;
                                        } else {
                                            changeDirUIState();
                                        }
                                    } else {
                                        ToastUtil.showShort("课程目录未设置播放内容");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showShort("没有有效的课程!");
                            }
                        }
                    }
                } else {
                    // Past the last chapter: isLastEnd stops playNextCourse and onCompletion from
                    // requesting anything more.
                    isLastEnd = true;
                    ToastUtil.showShort("已播放到最后一节");
                }
            }
        } else if (isCatalog == Constant.ISCATALOG_YES) {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean =
                    bean.get(index0).getCourse().getCatalogList().get(index1);
            try {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean
                        .CatalogListBean.SubCatalogListBean listBean;
                // A null or empty sub list throws here; the catch below treats that as the end of
                // playback and sets isLastEnd.
                listBean = catalogListBean.getSubCatalogList().get(0);
                if (listBean.getMaterialId() > 0) {
                    catalogId = listBean.getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                    Log.i("zqin", "获取当前章节下第一个小节,章节index" + index1 + "-----小节索引" + index2);
                    // In this branch the UI update is posted even for article material.
                    changeDirUIState();
                } else {
                    //小节是否有问题
                    if (TextUtils.isEmpty(listBean.getQuestionIds())) {
                        ToastUtil.showShort("该小节没有上传内容!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                isLastEnd = true;
                ToastUtil.showShort("该章节播放完毕,没有下一个有效的课程!");
            }
        }
    }

    /**
     * 收到跳转下一首或上一首操作的响应，并更新目录界面
     */
    private void changeDirUIState() {
        // A new Message is built each time with what 1103, and the live map is attached, so
        // subscribers hold the same map object that later navigation changes.
        Message message = new Message();
        message.what = 1103;
        message.obj = changeDirUIMap;
        Log.i("zq", "changeDirUIMap" + changeDirUIMap);
        EventBus.getDefault().post(message);
    }

    /**
     * 播放上一个课程
     */
    private void playLastCourse() {
        // Unlike the forward path, startCourse always runs and isLastEnd is cleared afterwards, so
        // playback can resume after reaching the end.
        moveToLast();
        startCourse();
        this.isLastEnd = false;
    }

    /**
     * 点击传递过来的参数，上一首播放课程地址
     */
    private void moveToLast() {
        // Mirrors moveToNext, walking back one subsection or chapter and committing indices only
        // for items with materialId above 0.
        Integer index0 = changeDirUIMap.get(Constant.DIR_LEVEL_1);
        Integer index1 = changeDirUIMap.get(Constant.DIR_LEVEL_2);
        Integer index2 = changeDirUIMap.get(Constant.DIR_LEVEL_3);
        Integer isCatalog = changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
        List<CourseDetailEntity.DirectoryEntity.EntityBean> bean = directoryEntity.getEntity();
        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean;
        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalogListBean;
        if (isCatalog == Constant.ISCATALOG_NO) {
            //判断大于0,能减
            if (index2 > 0) {
                index2 -= 1;
                if (bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getMaterialId() > 0) {
                    catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getId();
                    changeDirUIMap.put(Constant.DIR_LEVEL_3, index2);
                    if (Constant.ARTICLE.equals(bean.get(index0)
                            .getCourse().getCatalogList().get(index1)
                            .getSubCatalogList().get(index2).getMaterialTypeKey())) {
                        catalogIndexPublic = index1;
                        // The article offset here is +1, the mirror of the -1 used in moveToNext.
                        subCatalogIndexPublic = index2 + 1;  //获取文档数据时，给index2进行减1，所以在获取时要在index2进行加1
                    } else {
                        changeDirUIState();
                    }
                } else {
                    //可能小节是新添加的无用内容,比如console下的Q标题,就不需要播放,此时卡在播的小节的前一个标题上
                    //如果继续往上一个点播放的话,也就是再减一,用if否定排除
                    if (!TextUtils.isEmpty(bean.get(index0).getCourse().getCatalogList().get(index1).getSubCatalogList().get(index2).getQuestionIds())) {

                    } else {
                        ToastUtil.showShort("该小节没有上传内容!");
                    }
                }
            } else if (index2 == 0) {
                // Chapter 0 has no earlier chapter, so only a toast is shown.
                if (index1 > 0) {
                    catalogListBean = bean.get(index0).getCourse().getCatalogList().get(index1);
                    //章是否有内容
                    if (catalogListBean.getMaterialId() > 0) {
                        catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getId();
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        changeDirUIState();
                    } else {
                        //当前章无内容,判断前一章是否有小节,继续播放前一章小节
                        if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                            index1 -= 1;
                            catalogListBean = bean.get(index0).getCourse().getCatalogList().get(index1);
                            //小节是否有内容
                            if (catalogListBean.getSubCatalogList() != null) {
                                // Picks the previous chapter's last subsection. For example, going
                                // back from (chapter 3, sub 0) when chapter 3 has no content and
                                // chapter 2 has 4 subsections sets level 2 = 2 and level 3 = 3.
                                // The flag is already ISCATALOG_NO and is left as it is.
                                subCatalogListBean = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1);
                                if (subCatalogListBean.getMaterialId() > 0) {
                                    catalogId = subCatalogListBean.getId();
                                    changeDirUIMap.put(Constant.DIR_LEVEL_3, catalogListBean.getSubCatalogList().size() - 1);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                                    if (Constant.ARTICLE.equals(subCatalogListBean.getMaterialTypeKey())) {
                                        catalogIndexPublic = index1;
                                        catalogIndexPublic = index1 + 1;  //获取文档数据时，给index1进行减1，所以在获取时要在index1进行加1
                                        subCatalogIndexPublic = index2;
                                    } else {
                                        changeDirUIState();
                                    }
                                } else {
                                    //小节是否有问题
                                    if (TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                                        ToastUtil.showShort("该小节没有上传内容!");
                                    }
                                }
                            } else {
                                //章下边没有小节
                                if (catalogListBean.getMaterialId() > 0) {
                                    catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getId();
                                    changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                                    changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                                    if (Constant.ARTICLE.equals(catalogListBean.getMaterialTypeKey())) {
                                        catalogIndexPublic = index1;
                                        subCatalogIndexPublic = index2 + 1;
                                    } else {
                                        changeDirUIState();
                                    }
                                } else {
                                    //章是否有问题
                                    if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                                        ToastUtil.showShort("该章节没有上传内容!");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort("当前已经是第一个章节了!");
                }
            }
        } else if (isCatalog == Constant.ISCATALOG_YES) {
            // Chapter mode: steps to the previous chapter, preferring its last subsection and
            // otherwise the chapter itself.
            if (index1 > 0) {
                index1 -= 1;
                catalogListBean = bean.get(index0).getCourse().getCatalogList().get(index1);
                //章是否有小节
                if (catalogListBean.getSubCatalogList() != null) {
                    subCatalogListBean = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList().size() - 1);
                    //小节是否有内容
                    if (subCatalogListBean.getMaterialId() > 0) {
                        catalogId = subCatalogListBean.getId();
                        // Level 3 is set to the last subsection index, size - 1, and the flag
                        // switches to subsection mode.
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, catalogListBean.getSubCatalogList().size() - 1);
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
                        if (Constant.ARTICLE.equals(subCatalogListBean.getMaterialTypeKey())) {
                            catalogIndexPublic = index1;
                            catalogIndexPublic = index1 + 1;  //获取文档数据时，给index1进行减1，所以在获取时要在index1进行加1
                            subCatalogIndexPublic = index2;
                        } else {
                            changeDirUIState();
                        }
                    } else {
                        //小节是否有问题
                        if (TextUtils.isEmpty(subCatalogListBean.getQuestionIds())) {
                            ToastUtil.showShort("该小节没有上传内容!");
                        }
                    }
                } else {
                    //章是否有内容
                    if (catalogListBean.getMaterialId() > 0) {
                        catalogId = bean.get(index0).getCourse().getCatalogList().get(index1).getId();
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, index1);
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, 0);
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
                        if (Constant.ARTICLE.equals(catalogListBean.getMaterialTypeKey())) {
                            catalogIndexPublic = index1;
                            catalogIndexPublic = index1 + 1;  //获取文档数据时，给index1进行减1，所以在获取时要在index1进行加1
                            subCatalogIndexPublic = index2;
                        } else {
                            changeDirUIState();
                        }
                    } else {
                        //章是否有问题
                        if (TextUtils.isEmpty(catalogListBean.getQuestionIds())) {
                            ToastUtil.showShort("该章节没有上传内容!");
                        }
                    }
                }
            } else {
                // Also reached from chapter 0 in chapter mode; the map stays unchanged and
                // playLastCourse still requests the current item.
                ToastUtil.showShort("当前已经是第一个章节了!");
            }
        }
    }

    /**
     * 播放目录里的课程
     */
    private void playDirClickData(HashMap<String, Integer> changeDirUIMap, int position) {

        // Keeps the caller's map object rather than a copy, so later navigation changes that same
        // map; then the clicked item is requested right away.
        this.changeDirUIMap = changeDirUIMap;
        startCourse();
        this.isLastEnd = false;
    }

    /**
     * 将地址赋值给播放地址play
     *
     * @param videoToAudioUrl
     */
    private void playUrl(final String videoToAudioUrl) {
        // Plays a given URL directly and skips the play-code lookup; unlike the other play paths,
        // it does not start the progress loop once prepared.
        player.reset();
        try {
            // If setDataSource throws, the exception is printed and prepareAsync is still called.
            player.setDataSource(videoToAudioUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.prepareAsync();
        //再次通过监听判断是否可以播放
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            //异步缓冲加载，加载好后需要回调onPrepared方法方法里start，不然你开始播放了但是当前状态是停止的！
            public void onPrepared(IMediaPlayer mediaPlayer) {
                player.start();
                sendChangeAudioState(6);
                isLast = false;
            }

        });
    }

    /**
     * 快进快退至X
     *
     * @param position 快进快退至X
     */
    private void seekToPosition(int position) {
        // The position goes straight to seekTo without any range check.
        player.seekTo(position);
    }

    /**
     * 更新播放进度
     */
    private void updateSeekBar() {
        // Casting the long values to int limits durations to Integer.MAX_VALUE ms, roughly 24.8
        // days, before they overflow.
        int allDuration = (int) player.getDuration();
        int currentDuration = (int) player.getCurrentPosition();
        courseAudioMessage.setAllDuration(allDuration);
        courseAudioMessage.setCurrentDuration(currentDuration);
        EventBus.getDefault().post(courseAudioMessage);
        // Reposts message 13 so this method runs again 100 ms later.
        handler.sendEmptyMessageDelayed(13, 100);
    }

    @Override
    //播放完成回调事件
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // Copies the ids as they stand when the track ends, before playNextCourse can change
        // catalogId.
        int packCourseId = this.packCourseId;
        int courseId=this.courseId;
        int catalogId = this.catalogId;
        // Posts a record on every completion, including for doc-to-audio and single-loop playback.
        EventBus.getDefault().post(new AddRecordTimeEntity(courseId, catalogId, packCourseId, player.getDuration()));

        if (!isDocToAudio) {
            // Single-loop mode replays through playCourse; otherwise the next item is requested
            // unless the end was already reached.
            if (isSingle) {
                playCourse();
            } else {
                if (!isLastEnd) {
                    playNextCourse();
                }
            }
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {

    }

    /**
     * 发送课程播放状态
     */
    private void sendChangeAudioState(int audioState) {
        // The what field of the shared message object is overwritten on every call, so a
        // subscriber that keeps the object sees the latest state.
        message.what = audioState;
        EventBus.getDefault().post(message);
    }

    /**
     * 播放码获取成功
     *
     * @param PlayCodeEntity 播放码实体类
     */
    @Override
    public void checkPlaySuccess(PlayCodeInfoEntity PlayCodeEntity) {
        // The result arrives asynchronously for the checkPlay issued by startCourse.
        String materialTypeKey = PlayCodeEntity.getEntity().getMaterialTypeKey();
        //得到播放code
        videoCode = PlayCodeEntity.getEntity().getMaterial().getPlayUrl();
        String catalogName = PlayCodeEntity.getEntity().getCatalogName();
        int id = PlayCodeEntity.getEntity().getId();
        // Puts the catalog name into the entity before it may be posted to the article screen.
        PlayCodeEntity.setCourseName(catalogName);

        // For articles, writes the indices saved by moveToNext or moveToLast back into the map,
        // posts a Message with arg1 10001 carrying the entity, and returns without starting audio.
        // For example, after stepping from sub 3 to article sub 4, level 3 is set to 3 again.
        if (Constant.ARTICLE.equals(materialTypeKey)) {
            changeDirUIMap.put(Constant.DIR_LEVEL_2, catalogIndexPublic);
            changeDirUIMap.put(Constant.DIR_LEVEL_3, subCatalogIndexPublic);
            Message message = Message.obtain();
            message.arg1 = 10001;
            message.obj = PlayCodeEntity;
            EventBus.getDefault().post(message);
            return;
        }
        // Other material posts the name and id first, then asks NSKUtils to resolve videoCode; the
        // result arrives in nskAudioResultUrl or nskAudioResultError.
        sendChangeAudioUI(catalogName, id);
        NSKUtils.getInstance().setNskAudioResultUrlListener(this, videoCode);
    }

    /**
     * 播放音频更新界面
     *
     * @param courseName 课程名称
     */
    private void sendChangeAudioUI(String courseName, int catalogId) {
        CourseMediaMessage message = new CourseMediaMessage();
        // Carries type 0x76 with the catalog name and id for the playing-screen UI.
        message.what = 0x76;
        message.courseName = courseName;
        message.catalogId = catalogId;
        EventBus.getDefault().post(message);
    }

    /**
     * 播放码获取失败
     *
     * @param error 播放码获取失败提示信息
     */
    @Override
    public void checkPlayFailed(String error) {
        // Only shows the error; the player and the map stay as they were.
        ToastUtil.showShort(error);
    }

    @Override
    public void needBuy() {

    }

    @Override
    public void nskAudioResultUrl(String videoToAudioUrl) {
        // Prepares the resolved URL and starts it once prepared, posting state 6 and starting the
        // progress loop.
        player.reset();
        try {
            // If setDataSource throws, the exception is printed and prepareAsync is still called.
            player.setDataSource(videoToAudioUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.prepareAsync();
        //再次通过监听判断是否可以播放
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            //异步缓冲加载，加载好后需要回调onPrepared方法方法里start，不然你开始播放了但是当前状态是停止的！
            public void onPrepared(IMediaPlayer mediaPlayer) {
                player.start();
                sendChangeAudioState(6);
                updateSeekBar();
                isLast = false;
            }

        });
        // Posted right after prepareAsync is called, before preparation completes.
        EventBus.getDefault().post("updateRecordDuration");
        Log.i("qqqqqqqqq", "nskAudioResultUrl: 音频播放开始回调方法");
    }

    @Override
    public void nskAudioResultError() {
        // Only a toast is shown; nothing else is played or changed.
        ToastUtil.showShort("音频播放码错误!");
    }

    //控制播放暂停关联接口定义控制逻辑
    private class AudioBinder extends Binder implements ImplCourseAudioPlayService {


        /**
         * Each binder method calls the matching private method of the outer service on the
         * caller's thread.
         */
        public void callPlayCourse() {
            playCourse();
        }

        @Override
        public void callPauseCourse() {
            pauseCourse();
        }

        public void callrePlayCourse() {
            rePlayCourse();
        }

        public void callSeekToPosition(int position) {
            seekToPosition(position);
        }

        @Override
        public void callNextCourse() {
            playNextCourse();
        }

        @Override
        public void callLastCourse() {
            playLastCourse();
        }

        @Override
        public void callSingleLoopCourse(boolean isSingleLoop) {
            startSingleLoop(isSingleLoop);
        }

        @Override
        public void callListLoopCourse() {

        }

        @Override
        public void callSeekToPositionPlay() {
            seekToPositionPlay();
        }

        @Override
        public void callClickPositionPlay(HashMap<String, Integer> dirMap, int position) {
            playDirClickData(dirMap, position);
        }

        @Override
        public void callPlayUrl(String url) {
            playUrl(url);
        }

    }

    /**
     * 页面退出时释放资源
     * release()
     */
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the 100 ms progress loop before the player is
        // released.
        handler.removeCallbacksAndMessages(null);
        player.release();
    }

}
