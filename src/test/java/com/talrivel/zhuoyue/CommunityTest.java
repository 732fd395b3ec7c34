package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyQuestionActivity;
import com.talrivel.zhuoyue.activity.MyTopicActivity;
import com.talrivel.zhuoyue.activity.PutQuestionActivity;
import com.talrivel.zhuoyue.activity.QuestionDetailActivity;
import com.talrivel.zhuoyue.community.ClassDetailsActivity;
import com.talrivel.zhuoyue.community.ClassInviteCardActivity;
import com.talrivel.zhuoyue.community.PublishTopicActivity;
import com.talrivel.zhuoyue.community.TopicDetailsActivity;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NoDoubleClickUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** The community: classes, topics, replies and likes, questions to teachers and their answers. */
public class CommunityTest extends AppTest {

    @Test
    public void joiningAClassListsItUnderMyClasses() throws Exception {
        login();
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("join button", () -> "加入班级".equals(text(details, R.id.add_tv)));
        details.findViewById(R.id.add_class).performClick();
        waitFor("joined", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发表话题", text(details, R.id.add_tv));

        MainActivity main = community();
        waitFor("my classes", () -> texts(main.findViewById(R.id.class_my_list)).contains("一建冲刺交流班"));
    }


    @Test
    public void aPublishedTopicShowsInTheClassAndInMyTopicsAndAnEmptyTitleIsRefused() throws Exception {
        login();
        backend.getStore().classMembers.add(BackendServer.obj("userId", 1, "classesId", 1));
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("publish button", () -> "发表话题".equals(text(details, R.id.add_tv)));
        details.findViewById(R.id.add_class).performClick();
        PublishTopicActivity publish = follow(PublishTopicActivity.class);
        ((EditText) publish.findViewById(R.id.input_content)).setText("借贷记账法的要点整理");
        publish.findViewById(R.id.submit).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getStore().topics.size() == 2);

        ((EditText) publish.findViewById(R.id.input_title)).setText("分录笔记");
        publish.findViewById(R.id.submit).performClick();
        waitFor("published", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ClassDetailsActivity again = openClass("一建冲刺交流班");
        waitFor("topic in the class", () -> texts(again).contains("分录笔记"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_five_lin).performClick();
        waitFor("me tab", () -> main.findViewById(R.id.me_my_topic) != null);
        main.findViewById(R.id.me_my_topic).performClick();
        MyTopicActivity mine = follow(MyTopicActivity.class);
        waitFor("my topics", () -> texts(mine).contains("分录笔记"));
    }

    @Test
    public void commentingOnATopicAndReplyingToTheComment() throws Exception {
        login();
        TopicDetailsActivity topic = openTopic();
        topic.findViewById(R.id.topic_comment_num).performClick();
        send("第一章我已经学完了");
        waitFor("comment", () -> texts(topic).contains("第一章我已经学完了"));

        click(topic.findViewById(R.id.topic_comment_list_view), "回复");
        send("我也学完了");
        waitFor("reply", () -> texts(topic).contains("我也学完了"));
        assertEquals(2, backend.getStore().table("topicReplies").size());
        assertEquals("2", text(topic, R.id.topic_comment_num));
    }

    @Test
    public void likingATopicCountsTheLikeAndASecondClickTakesItBack() throws Exception {
        login();
        TopicDetailsActivity topic = openTopic();
        topic.findViewById(R.id.topic_like_num).performClick();
        waitFor("liked", () -> "1".equals(text(topic, R.id.topic_like_num)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        topic.findViewById(R.id.topic_like_num).performClick();
        waitFor("like taken back", () -> "0".equals(text(topic, R.id.topic_like_num)));
        assertTrue(backend.getStore().table("topicLikes").isEmpty());
    }

    @Test
    public void aFullClassRefusesToJoin() throws Exception {
        login();
        backend.getStore().classes.get(0).addProperty("maxNum", 0);
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("join button", () -> "加入班级".equals(text(details, R.id.add_tv)));
        details.findViewById(R.id.add_class).performClick();
        waitFor("refusal", () -> "满班班级，无法再加入学员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.getStore().classMembers.isEmpty());
    }

    @Test
    public void askingATeacherShowsTheQuestionInMyQuestionsAndItCanBeAnswered() throws Exception {
        login();
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), PutQuestionActivity.class).putExtra(Constant.TEACHERID_KEY, 1);
        PutQuestionActivity put = Robolectric.buildActivity(PutQuestionActivity.class, ask).setup().get();
        waitFor("question types", () -> texts(put).contains("知识点答疑"));
        ((EditText) put.findViewById(R.id.put_question_content)).setText("资金时间价值怎么计算？");
        put.findViewById(R.id.put_question_btn).performClick();
        assertEquals("请选择问题分类", ShadowToast.getTextOfLatestToast());
        find(put.findViewById(R.id.put_question_type_group), "知识点答疑").performClick();
        put.findViewById(R.id.put_question_btn).performClick();
        waitFor("asked", put::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_five_lin).performClick();
        waitFor("me tab", () -> main.findViewById(R.id.me_my_question) != null);
        main.findViewById(R.id.me_my_question).performClick();
        MyQuestionActivity mine = follow(MyQuestionActivity.class);
        waitFor("my question", () -> texts(mine).contains("资金时间价值怎么计算？"));

        click(mine.findViewById(R.id.my_question_recyclerView), "资金时间价值怎么计算？");
        QuestionDetailActivity question = follow(QuestionDetailActivity.class);
        waitFor("question", () -> texts(question).contains("王建国"));
        question.findViewById(R.id.question_detail_comment).performClick();
        send("用复利公式，F=P(1+i)^n");
        RecyclerView answers = question.findViewById(R.id.question_detail_recyclerView);
        waitFor("answer", () -> {
            answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
            return texts(answers).contains("用复利公式，F=P(1+i)^n");
        });
        assertEquals("1", text(question, R.id.question_detail_comment_num));
    }

    @Test
    public void theInviteCardShowsAQrCodeOfTheClassLink() throws Exception {
        login();
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("class", () -> "加入班级".equals(text(details, R.id.add_tv)));
        details.findViewById(R.id.class_detail_share).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀请卡");
        ClassInviteCardActivity card = follow(ClassInviteCardActivity.class);
        assertEquals("一建冲刺交流班", text(card, R.id.class_name));

        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.QR_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(backend.getHost() + "h5/classes/info/1", new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
    }

    /** Clicks that an earlier test left waiting (ButterKnife's debounce, MeFragment's one-second guard) must not swallow this test's. */
    // ---- the app's paths ----

    private void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_edt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd_edt)).setText("zhuoyue123");
        login.findViewById(R.id.login_tv).performClick();
        waitFor("login", login::isFinishing);
    }

    private MainActivity community() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_four_lin).performClick();
        return main;
    }

    /** Opens a class from the community tab's list of all classes. */
    private ClassDetailsActivity openClass(String name) throws Exception {
        MainActivity main = community();
        waitFor("classes", () -> texts(main.findViewById(R.id.class_all_list)).contains(name));
        click(main.findViewById(R.id.class_all_list), name);
        return follow(ClassDetailsActivity.class);
    }

    /** Opens the seed's first topic from its class. */
    private TopicDetailsActivity openTopic() throws Exception {
        ClassDetailsActivity details = openClass("一建冲刺交流班");
        waitFor("topics", () -> texts(details).contains("本周学习计划"));
        click(details.findViewById(R.id.class_details_list), "本周学习计划");
        TopicDetailsActivity topic = follow(TopicDetailsActivity.class);
        waitFor("topic", () -> texts(topic).contains("本周学习计划"));
        return topic;
    }

    /** Types into the comment dialog that is showing and sends it. */
    private static void send(String text) throws Exception {
        waitFor("comment dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input)).setText(text);
        dialog.findViewById(R.id.send_cotense).performClick();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("not started: " + type.getSimpleName(), next != null);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Clicks the nearest clickable view around the visible text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
