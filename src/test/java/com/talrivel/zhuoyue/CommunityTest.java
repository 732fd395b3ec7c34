package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.AllReplyActivity;
import com.talrivel.zhuoyue.activity.ExpertDetailActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyQuestionActivity;
import com.talrivel.zhuoyue.activity.MyTopicActivity;
import com.talrivel.zhuoyue.activity.PutQuestionActivity;
import com.talrivel.zhuoyue.activity.QaGainsActivity;
import com.talrivel.zhuoyue.activity.QuestionDetailActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.activity.TeacherActivity;
import com.talrivel.zhuoyue.community.ClassAllCommentActivity;
import com.talrivel.zhuoyue.community.ClassDetailsActivity;
import com.talrivel.zhuoyue.community.ClassInviteCardActivity;
import com.talrivel.zhuoyue.community.ClassScreenShotActivity;
import com.talrivel.zhuoyue.community.PublishTopicActivity;
import com.talrivel.zhuoyue.community.TopicDetailsActivity;
import com.talrivel.zhuoyue.testing.AppTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.OrdersApi;
import backend.Store;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/** The community: classes, topics, replies and likes, questions to teachers and their answers. */
public class CommunityTest extends AppTest {

    @Test
    public void joiningAClassListsItUnderMyClasses() throws Exception {
        // Without a membership row for the user, the class screen offers 加入班级; after joining, the
        // same button reads 发表话题.
        login();
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("join button", () -> "加入班级".equals(text(details, R.id.add_tv)));
        tap(details, "加入班级");
        waitFor("joined", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发表话题", text(details, R.id.add_tv));

        MainActivity main = community();
        // The joined class must then be listed in the community tab's 我的班级 list, not only in the
        // list of all classes.
        waitFor("my classes", () -> texts(main.findViewById(R.id.class_my_list)).contains("一建冲刺交流班"));
    }


    @Test
    public void aPublishedTopicWithAPictureShowsInTheClassAndInMyTopicsAndAnEmptyTitleIsRefused() throws Exception {
        login();
        // The membership row makes the logged-in user (id 1) a member of class 1, so the button
        // offers 发表话题 at once.
        backend.getStore().classMembers.add(BackendServer.obj("userId", 1, "classesId", 1));
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("publish button", () -> "发表话题".equals(text(details, R.id.add_tv)));
        PublishTopicActivity publish = follow(PublishTopicActivity.class, tap(details, "发表话题"));
        ((EditText) publish.findViewById(R.id.input_content)).setText("借贷记账法的要点整理");
        tap(publish, "发布");
        // With only content typed, 发布 is refused at once with a toast and no request: the seed's
        // two topics stay two.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getStore().topics.size() == 2);

        ((EditText) publish.findViewById(R.id.input_title)).setText("分录笔记");
        // The picture goes through the picker path in pickPicture, so the topic is published with
        // an uploaded image.
        pickPicture(publish, publish.findViewById(R.id.add_img));
        tap(publish, "发布");
        waitFor("published", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The new topic is the third row. Its topicImages holds a full URL on the backend host,
        // and stripping the host leaves the key under which the upload sits in the store's files.
        String picture = Store.str(backend.getStore().topics.get(2), "topicImages");
        assertTrue(picture, backend.getStore().files.containsKey(picture.substring(backend.getHost().length())));

        ClassDetailsActivity again = openClass("一建冲刺交流班");
        waitFor("topic in the class", () -> texts(again).contains("分录笔记"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "我的");
        waitFor("me tab", () -> main.findViewById(R.id.me_my_topic) != null);
        // follow skips other started intents until MyTopicActivity, so the topic must also appear
        // in the user's own list.
        MyTopicActivity mine = follow(MyTopicActivity.class, tap(main, "我的话题"));
        waitFor("my topics", () -> texts(mine).contains("分录笔记"));
    }

    @Test
    public void commentingOnATopicAndReplyingToTheComment() throws Exception {
        login();
        TopicDetailsActivity topic = openTopic();
        // Clicking the comment count opens the comment dialog that send fills in.
        topic.findViewById(R.id.topic_comment_num).performClick();
        send("第一章我已经学完了");
        waitFor("comment", () -> texts(topic).contains("第一章我已经学完了"));

        // 回复 is looked up inside the comment list so that the first comment's reply button is
        // tapped, not another 回复 elsewhere on the screen.
        tap(topic.findViewById(R.id.topic_comment_list_view), "回复");
        send("我也学完了");
        waitFor("reply", () -> texts(topic).contains("我也学完了"));
        // Both the comment and its reply are rows of topicReplies, and the count shown on the
        // topic screen counts both, giving 2.
        assertEquals(2, backend.getStore().table("topicReplies").size());
        assertEquals("2", text(topic, R.id.topic_comment_num));

        // a reply to a reply on the screen of all the comment's replies stays under the comment
        ClassAllCommentActivity all = follow(ClassAllCommentActivity.class, tap(topic.findViewById(R.id.topic_comment_list_view), "查看全部1条评论>"));
        waitFor("all replies", () -> texts(all).contains("我也学完了"));
        all.findViewById(R.id.item_reply_comment).performClick();
        send("一起复习第二章");
        waitFor("reply shown", () -> texts(all).contains("一起复习第二章"));
        List<JsonObject> replies = backend.getStore().table("topicReplies");
        // The third row, a reply to the reply, must carry the first comment's id as rootId, so it
        // stays grouped under that comment.
        assertEquals(Store.num(replies.get(0), "id"), Store.num(replies.get(2), "rootId"));
    }

    @Test
    public void likingATopicCountsTheLikeAndASecondClickTakesItBack() throws Exception {
        login();
        TopicDetailsActivity topic = openTopic();
        topic.findViewById(R.id.topic_like_num).performClick();
        // The like count goes from 0 to 1 on the first click and back to 0 on the second, leaving
        // no rows in topicLikes.
        waitFor("liked", () -> "1".equals(text(topic, R.id.topic_like_num)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        topic.findViewById(R.id.topic_like_num).performClick();
        waitFor("like taken back", () -> "0".equals(text(topic, R.id.topic_like_num)));
        assertTrue(backend.getStore().table("topicLikes").isEmpty());
    }

    @Test
    public void aFullClassRefusesToJoin() throws Exception {
        login();
        // maxNum 0 makes the seed class full before its screen loads, so joining is refused and no
        // membership row is written.
        backend.getStore().classes.get(0).addProperty("maxNum", 0);
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("join button", () -> "加入班级".equals(text(details, R.id.add_tv)));
        tap(details, "加入班级");
        waitFor("refusal", () -> "满班班级，无法再加入学员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.getStore().classMembers.isEmpty());
    }

    @Test
    public void askingATeacherWithAPictureShowsTheQuestionInMyQuestions() throws Exception {
        login();
        // teachers enables questions for the teacher, so the list offers 提问.
        PutQuestionActivity put = follow(PutQuestionActivity.class, tap(teachers(), "提问"));
        waitFor("question types", () -> texts(put).contains("知识点答疑"));
        ((EditText) put.findViewById(R.id.put_question_content)).setText("资金时间价值怎么计算？");
        tap(put, "提交问题");
        // Submitting without a question type is refused locally with a toast before any request.
        assertEquals("请选择问题分类", ShadowToast.getTextOfLatestToast());
        find(put.findViewById(R.id.put_question_type_group), "知识点答疑").performClick();
        // The first child of the image set is the add-picture slot that pickPicture clicks.
        pickPicture(put, ((ViewGroup) put.findViewById(R.id.put_question_img_set)).getChildAt(0));
        tap(put, "提交问题");
        waitFor("asked", put::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        // The question's imageStr is a URL on the backend host; without the host it must be a key
        // of an uploaded file.
        String picture = Store.str(backend.getStore().table("questions").get(0), "imageStr");
        assertTrue(picture, backend.getStore().files.containsKey(picture.substring(backend.getHost().length())));

        MyQuestionActivity mine = myQuestions();
        waitFor("my question", () -> texts(mine).contains("资金时间价值怎么计算？"));
    }

    @Test
    public void aQuestionToATeacherWhoChargesAFeeGoesToItsOrder() throws Exception {
        login();
        // A questionFee of 20 on the teacher turns submitting a question into an order instead of
        // a free question.
        backend.getStore().teachers.get(0).addProperty("questionFee", 20);
        PutQuestionActivity put = follow(PutQuestionActivity.class, tap(teachers(), "提问"));
        waitFor("question types", () -> texts(put).contains("知识点答疑"));
        ((EditText) put.findViewById(R.id.put_question_content)).setText("资金时间价值怎么计算？");
        find(put.findViewById(R.id.put_question_type_group), "知识点答疑").performClick();
        tap(put, "提交问题");
        waitFor("asked", put::isFinishing);
        // No intent is passed here, so follow takes the app's next started activity and must reach
        // the order screen. The order shows the question text and the fee, 20.0.
        SubmitOrderActivity order = follow(SubmitOrderActivity.class);
        waitFor("the question's order", () -> texts(order).contains("提问：资金时间价值怎么计算？") && texts(order).contains("20.0"));
    }

    @Test
    public void listeningInToAPaidAnswerGoesToItsOrderAndOnceTheTestMarksItPaidShowsTheAnswer() throws Exception {
        login();
        // Seeds a second user and a question of theirs to teacher 1 priced 9.9 with a stored
        // reply. The logged-in user is not its asker, so the answer starts hidden.
        backend.getStore().users.add(BackendServer.obj("id", 2, "nickname", "小明"));
        backend.getStore().table("questions").add(BackendServer.obj("id", 1, "userId", 2, "teacherId", 1, "context", "资金时间价值怎么计算？",
                "typeId", 2, "price", 9.9, "isFree", 2, "status", 1, "completeStatus", 2, "replyContext", "用复利公式"));
        ExpertDetailActivity teacher = follow(ExpertDetailActivity.class, tap(teachers(), "王建国"));
        waitFor("questions", () -> texts(teacher).contains("资金时间价值怎么计算？"));
        QuestionDetailActivity question = follow(QuestionDetailActivity.class, tap(teacher, "资金时间价值怎么计算？"));
        waitFor("price to listen in", () -> "9.9".equals(text(question, R.id.question_detail_price)));
        // Before paying, the screen shows the price but not the reply text.
        assertTrue(texts(question), !texts(question).contains("用复利公式"));
        SubmitOrderActivity order = follow(SubmitOrderActivity.class, tap(question, "围观"));
        waitFor("the order", () -> texts(order).contains("旁听：资金时间价值怎么计算？") && texts(order).contains("9.9"));
        tap(order, "立即支付");
        // Paying only places the order and closes the screen; the order row is then marked paid
        // directly in the store through OrdersApi.
        waitFor("order placed", order::isFinishing);
        OrdersApi.markPaid(backend.getStore(), Store.str(backend.getStore().table("orders").get(0), "orderNo"));
        // The question is opened again from the same teacher screen, so the new instance loads its
        // state after the order is paid.
        QuestionDetailActivity again = follow(QuestionDetailActivity.class, tap(teacher, "资金时间价值怎么计算？"));
        waitFor("the answer", () -> texts(again).contains("用复利公式"));
    }

    @Test
    public void answeringAQuestionShowsTheAnswer() throws Exception {
        login();
        // The question is written straight into the store as asked by the user, skipping the ask
        // screen.
        ask("资金时间价值怎么计算？");
        QuestionDetailActivity question = openMyQuestion("资金时间价值怎么计算？");
        tap(question, "回答");
        send("用复利公式，F=P(1+i)^n");
        RecyclerView answers = question.findViewById(R.id.question_detail_recyclerView);
        // Each poll scrolls to the last answer, since RecyclerView only binds rows in view; the
        // new answer is expected at the end.
        waitFor("answer", () -> {
            answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
            return texts(answers).contains("用复利公式，F=P(1+i)^n");
        });
        // The answer count shown on the question must become 1 once the answer is stored.
        waitFor("answer count", () -> "1".equals(text(question, R.id.question_detail_comment_num)));
    }

    @Test
    public void allRepliesOfAnAnswerAreListedAndCanBeRepliedTo() throws Exception {
        login();
        ask("资金时间价值怎么计算？");
        List<JsonObject> replies = backend.getStore().table("questionReplies");
        // One top-level answer, parentId 0, and three replies to it, parentId 1. With three
        // replies the answer's row ends in a 查看更多 link instead of listing them all.
        replies.add(BackendServer.obj("id", 1, "questionId", 1, "userId", 1, "parentId", 0, "replyContext", "用复利公式"));
        for (int i = 1; i <= 3; i++) {
            replies.add(BackendServer.obj("id", 1 + i, "questionId", 1, "userId", 1, "parentId", 1, "toUserId", 1, "replyContext", "补充" + i));
        }
        QuestionDetailActivity question = openMyQuestion("资金时间价值怎么计算？");
        RecyclerView answers = question.findViewById(R.id.question_detail_recyclerView);
        waitFor("answer", () -> {
            answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
            return texts(answers).contains("查看更多");
        });
        TextView childReplies = answers.findViewById(R.id.question_detail_child_list);
        Spanned text = (Spanned) childReplies.getText();
        // The link is a ClickableSpan at the very end of the reply text, so spans covering the
        // last character are read and the first of them is clicked.
        ClickableSpan[] links = text.getSpans(text.length() - 1, text.length(), ClickableSpan.class);
        links[0].onClick(childReplies);
        AllReplyActivity all = follow(AllReplyActivity.class);
        waitFor("all replies", () -> texts(all).contains("补充3"));
        assertTrue(texts(all), texts(all).contains("用复利公式"));

        // The reply written on the all-replies screen is the fifth row; its parentId of 1 keeps it
        // under the top-level answer.
        all.findViewById(R.id.all_replay_comment).performClick();
        send("谢谢");
        waitFor("reply", () -> replies.size() == 5);
        assertEquals(1, Store.num(replies.get(4), "parentId"));
    }

    @Test
    public void myQuestionEarningsAreListedAndExtracted() throws Exception {
        login();
        ask("资金时间价值怎么计算？");
        // An earning of 2.5 for the user's question; the gains screen shows it as +2.5, and
        // extracting sets the row's extracted field to 1.
        backend.getStore().table("qaEarnings").add(BackendServer.obj("userId", 1, "questionId", 1, "fromUserId", 1, "amount", 2.5,
                "createTime", "2024-06-01 10:00:00"));
        MyQuestionActivity mine = myQuestions();
        QaGainsActivity gains = follow(QaGainsActivity.class, tap(mine, "问答收益"));
        waitFor("earnings", () -> texts(gains).contains("+2.5"));
        tap(gains, "提取收益");
        waitFor("extracted", () -> "围观收益提取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.num(backend.getStore().table("qaEarnings").get(0), "extracted"));
    }

    @Test
    public void theInviteCardShowsAQrCodeOfTheClassLink() throws Exception {
        login();
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("class", () -> "加入班级".equals(text(details, R.id.add_tv)));
        // The share button opens a dialog whose 邀请卡 option starts the invite card screen.
        details.findViewById(R.id.class_detail_share).performClick();
        ClassInviteCardActivity card = follow(ClassInviteCardActivity.class, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀请卡"));
        assertEquals("一建冲刺交流班", text(card, R.id.class_name));

        // Decoding the shown bitmap checks the code's content itself: the class page link on the
        // backend host for class 1.
        assertEquals(backend.getHost() + "h5/classes/info/1", qrCode(card, R.id.QR_code));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore saves the picture through ImageDecoder
    public void aTopicsLongPictureShowsItsQrCodeAndIsSaved() throws Exception {
        login();
        TopicDetailsActivity topic = openTopic();
        // The share count opens a dialog whose 生成长图片 option starts the long-picture screen for the
        // topic.
        topic.findViewById(R.id.topic_share_num).performClick();
        ClassScreenShotActivity shot = follow(ClassScreenShotActivity.class, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生成长图片"));
        assertEquals("本周学习计划", text(shot, R.id.screen_topic_title));
        assertEquals(backend.getHost() + "h5/topic/info/1", qrCode(shot, R.id.screen_QR));
        tap(shot, "保存图片");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Saving must leave a non-empty JPEG under the external storage directory at
        // images/班级邀请卡.jpg.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "images/班级邀请卡.jpg").length() > 0);
    }

    @Test
    public void aTopicsPictureOpensItsPreviewOnceStorageIsAllowed() throws Exception {
        // Gives the seed topic a picture URL on the backend, so the topic screen has an image to
        // click.
        backend.getStore().topics.get(0).addProperty("topicImages", backend.getHost() + "img/topic.png");
        login();
        TopicDetailsActivity topic = openTopic();
        // The click goes to the clickable view that holds the picture's ImageView, which is the
        // view that takes taps.
        clickable(find(topic.findViewById(R.id.topic_detail_pic), ImageView.class)).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(topic).getLastRequestedPermission(); // the user allows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The permission result is dispatched by hand with 0, the value of PERMISSION_GRANTED,
        // after the permission is granted to the application. Only then is the preview started.
        topic.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        assertEquals(BGAPhotoPreviewActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks that an earlier test left waiting (ButterKnife's debounce, MeFragment's one-second guard) must not swallow this test's. */
    // ---- the app's paths ----

    /** A question the user asked teacher 1, as the ask screen stores it. */
    private void ask(String text) {
        // Fixes id 1 and teacher 1, which openMyQuestion and the seeded replies and earnings refer
        // to through questionId 1. A test can therefore call this only once.
        backend.getStore().table("questions").add(BackendServer.obj("id", 1, "userId", 1, "teacherId", 1, "context", text,
                "typeId", 2, "isFree", 1, "status", 1, "completeStatus", 2, "createTime", "2024-06-01 09:00:00"));
    }

    /** The teachers' list (名师) of the discover tab, teacher 王建国 taking questions. */
    private TeacherActivity teachers() throws Exception {
        // The flag is set before MainActivity is built, so the teacher list reads it when it
        // loads.
        backend.getStore().teachers.get(0).addProperty("isQuestion", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "发现");
        waitFor("discover tab", () -> main.findViewById(R.id.ll_discover_teacher) != null);
        TeacherActivity teachers = follow(TeacherActivity.class, tap(main, "名师"));
        waitFor("teachers", () -> texts(teachers).contains("王建国"));
        return teachers;
    }

    private MyQuestionActivity myQuestions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "我的");
        // The me tab's views exist only after its fragment is shown, so the wait is for the 我的问答
        // row itself.
        waitFor("me tab", () -> main.findViewById(R.id.me_my_question) != null);
        return follow(MyQuestionActivity.class, tap(main, "我的问答"));
    }

    private QuestionDetailActivity openMyQuestion(String text) throws Exception {
        MyQuestionActivity mine = myQuestions();
        View list = mine.findViewById(R.id.my_question_recyclerView);
        // The wait and the tap are kept inside the question list, so text elsewhere on the screen
        // is not matched.
        waitFor("my question", () -> find(list, text) != null);
        QuestionDetailActivity question = follow(QuestionDetailActivity.class, tap(list, text));
        // The teacher's name showing means the question detail has loaded, not only the text
        // carried in the intent.
        waitFor("question", () -> texts(question).contains("王建国"));
        return question;
    }

    /** Taps the screen's add-picture button and picks a new photo in the picker it opens (as the picker answers). */
    private static void pickPicture(Activity screen, View add) throws Exception {
        // Both permissions are granted first, so the click goes straight to the picker instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        add.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // A 64 by 48 blue PNG written to external storage stands in for the photo the user
        // chooses. The result intent then lists its path under EXTRA_SELECTED_IMAGES, the extra
        // the app reads.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/note.png");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for the picker's own intent, so the screen receives it under the
        // request code it used.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    /** The text of the QR code an image view shows. */
    private static String qrCode(Activity screen, int id) throws Exception {
        // Expects the image view to show a BitmapDrawable. Its ARGB pixels are fed to ZXing's
        // reader, and decode throws when no code is found.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image holds only the code, with no rotation or
        // surroundings to search.
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private MainActivity community() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No wait here; callers wait for the list they need, since the tab's content loads after
        // the tap.
        tap(main, "社区");
        return main;
    }

    /** Opens a class from the community tab's list of all classes. */
    private ClassDetailsActivity openClass(String name) throws Exception {
        MainActivity main = community();
        // Both the wait and the tap stay inside the all-classes list, because after joining the
        // same class name also appears under my classes.
        waitFor("classes", () -> texts(main.findViewById(R.id.class_all_list)).contains(name));
        return follow(ClassDetailsActivity.class, tap(main.findViewById(R.id.class_all_list), name));
    }

    /** Opens the seed's first topic from its class. */
    private TopicDetailsActivity openTopic() throws Exception {
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("topics", () -> texts(details).contains("本周学习计划"));
        // The tap is kept inside the class's topic list, so the topic title is not matched
        // elsewhere on the class screen.
        TopicDetailsActivity topic = follow(TopicDetailsActivity.class, tap(details.findViewById(R.id.class_details_list), "本周学习计划"));
        waitFor("topic", () -> texts(topic).contains("本周学习计划"));
        return topic;
    }

    /** Types into the comment dialog that is showing and sends it. */
    private static void send(String text) throws Exception {
        // Comment dialogs open after a click handler runs, so the wait is for a dialog that is
        // both recorded and showing.
        waitFor("comment dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input)).setText(text);
        // 发送 is looked up inside the dialog's own window, which is separate from the activity's
        // views.
        tap(dialog.getWindow().getDecorView(), "发送");
    }

    <T extends Activity> T follow(Class<T> type) {
        return follow(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the activity that the app asked for (next, or one started after it), as the system would. */
    <T extends Activity> T follow(Class<T> type, Intent next) {
        // Started intents that are implicit or for another screen are consumed and dropped until
        // one for the wanted class turns up. The intent that is handed in is checked first.
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Fails with the screen's name when the queue runs out before a matching intent.
        assertTrue("not started: " + type.getSimpleName(), next != null);
        return open(type, next);
    }

    static String text(Activity activity, int id) {
        // Reads the text as a String, so a TextView showing nothing gives an empty string, and a
        // view that is not a TextView fails on the cast.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

}
