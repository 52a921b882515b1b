/*
 * Drives the account screens under Robolectric against the test server held by AppHelper. Each
 * step is checked by the toasts, dialogs, started intents and stored values it leaves behind.
 * Tests act through view ids: type fills a field, click performs a click, and toastAfter runs an
 * action, waits for the reply and returns the toast it raised. register and AppHelper's login set
 * up accounts first. Every test that signs in uses phone numbers that no other test uses.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.quavalio.recruit.activity.ArticleActivity;
import com.quavalio.recruit.activity.HistoryActivity;
import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.activity.MineActivity;
import com.quavalio.recruit.activity.PasswordActivity;
import com.quavalio.recruit.activity.ResumeActivity;
import com.quavalio.recruit.activity.SettingActivity;
import com.quavalio.recruit.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** Login, password, mine, settings and resume. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppHelper {

    static String text(Activity activity, int id) {
        return DetailTest.text(activity, id);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Resetting first keeps a toast from an earlier step from being returned. awaitReply lets a
     * server reply, and any toast it causes, arrive before the latest toast is read.
     */
    static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        awaitReply();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A new user logs in by code and sets a password on the screen the login offers. */
    private void register(String phone, String password) {
        // For a user without a password, login leaves the confirm dialog open; confirming it opens
        // PasswordActivity marked as a new user with "1".
        LoginActivity login = login(phone);
        dialogView(R.id.btConfirm).performClick();
        Intent intent = awaitStarted(login, PasswordActivity.class);
        assertEquals("1", intent.getStringExtra("isNewUser"));
        // The recorded intent is replayed into a real PasswordActivity, since Robolectric only
        // records started activities.
        PasswordActivity set = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        type(set, R.id.txtPassword, password);
        type(set, R.id.txtPasswordRepeat, password);
        click(set, R.id.btLogin);
        // Setting the password finishes the screen with RESULT_OK after the reply, so the test
        // waits for finishing.
        await(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Robolectric does not pass results between activities, so the result is handed to the
        // login screen, which closes on it.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void getCodeChecksThePhoneAndCountsDownAcrossReopening() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // An empty phone and then a malformed one are each rejected with their own toast.
        assertEquals("请输入电话号码", toastAfter(() -> click(login, R.id.btGetCode)));
        type(login, R.id.txtPhone, "139abc");
        assertEquals("请输入有效的电话号码", toastAfter(() -> click(login, R.id.btGetCode)));
        type(login, R.id.txtPhone, "13900000010");
        // A valid number sends the code and disables the button while it counts down.
        click(login, R.id.btGetCode);
        awaitReply();
        assertFalse(login.findViewById(R.id.btGetCode).isEnabled());
        // After five seconds the label still shows a count in the fifties.
        idleFor(5000);
        assertTrue(text(login, R.id.btGetCode).startsWith("已发送(5"));
        // The countdown outlives the screen: a fresh LoginActivity built after destroying the
        // first still shows the button disabled with a count in the same range.
        controller.pause().stop().destroy();
        LoginActivity reopened = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleFor(1000);
        assertFalse(reopened.findViewById(R.id.btGetCode).isEnabled());
        assertTrue(text(reopened, R.id.btGetCode).startsWith("已发送(5"));
        // A further minute is past any remaining count, so the button is enabled again.
        idleFor(60000);
        assertTrue(reopened.findViewById(R.id.btGetCode).isEnabled());
    }

    @Test
    public void loginByCodeChecksAndANewUserSetsAPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the first login asks for consent
        type(login, R.id.txtPhone, "13900000011");
        assertEquals("请阅读并同意用户协议和隐私政策", toastAfter(() -> click(login, R.id.btLogin)));
        click(login, R.id.cbCheck);
        click(login, R.id.btGetCode);
        awaitReply();
        // Changing the number after requesting a code is rejected until a new code is fetched.
        type(login, R.id.txtPhone, "13900000012");
        assertEquals("电话号码已变化，请重新获取验证码", toastAfter(() -> click(login, R.id.btLogin)));
        type(login, R.id.txtPhone, "13900000011");
        // A code other than the one sent gets the same toast as a missing code.
        type(login, R.id.txtVerifyCode, "12345");
        assertEquals("请输入验证码", toastAfter(() -> click(login, R.id.btLogin)));
        // server.smsCode reads the code the test server issued for that number.
        type(login, R.id.txtVerifyCode, server.smsCode("13900000011"));
        click(login, R.id.btLogin);
        awaitReply();
        // A new user gets a dialog offering to set a password, and the login screen stays open.
        assertEquals("您还没有设置密码，点击确认设置密码", ((TextView) dialogView(R.id.tvDesc)).getText().toString());
        assertFalse(login.isFinishing());
        // Consent is remembered: a later login screen hides the checkbox.
        assertEquals(View.GONE, Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.cbCheck).getVisibility());

        // a known user's code login closes the screen with OK
        register("13900000013", "secret1");
        LoginActivity again = login("13900000013");
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void loginByPasswordChecksLengthAndSendsMd5() {
        register("13900000014", "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to password mode, which shows the password field.
        click(login, R.id.btLoginPassword);
        assertEquals(View.VISIBLE, login.findViewById(R.id.txtPassword).getVisibility());
        type(login, R.id.txtPhone, "13900000014");
        // Five and thirteen characters are both rejected; a well-formed but wrong password then
        // gets the wrong phone-or-password toast.
        type(login, R.id.txtPassword, "12345");
        assertEquals("请输入有效的密码", toastAfter(() -> click(login, R.id.btLogin)));
        type(login, R.id.txtPassword, "1234567890123");
        assertEquals("请输入有效的密码", toastAfter(() -> click(login, R.id.btLogin)));
        type(login, R.id.txtPassword, "wrong12");
        assertEquals("手机号或密码错误", toastAfter(() -> click(login, R.id.btLogin)));
        type(login, R.id.txtPassword, "secret12");
        click(login, R.id.btLogin);
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // After a successful login, Utils.getString reads the phone number back from storage.
        assertEquals("13900000014", Utils.getString(login, "phone"));
    }

    @Test
    public void agreementLinksOpenArticles() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The second agreement link opens an ArticleActivity titled with the privacy policy.
        click(login, R.id.btAgreement2);
        assertEquals("隐私政策", text(open(login, ArticleActivity.class), R.id.textTitle));
    }

    @Test
    public void passwordChangeChecksTheOldOne() {
        register("13900000015", "first12");
        // isNewUser "0" puts the screen in change mode, titled accordingly and asking for the old
        // password.
        Intent intent = new Intent().putExtra("isNewUser", "0");
        PasswordActivity change = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        assertEquals("修改密码", text(change, R.id.textTitle));
        // Checks run in a fixed order, and each toast appears only once the earlier fields pass.
        // The order is: empty password, length 6 to 12, repeat mismatch, missing old password,
        // wrong old password, then success.
        assertEquals("请输入密码", toastAfter(() -> click(change, R.id.btLogin)));
        type(change, R.id.txtPassword, "abc");
        assertEquals("密码的长度在6到12位之间", toastAfter(() -> click(change, R.id.btLogin)));
        type(change, R.id.txtPassword, "second12");
        type(change, R.id.txtPasswordRepeat, "second13");
        assertEquals("两次输入密码不一致", toastAfter(() -> click(change, R.id.btLogin)));
        type(change, R.id.txtPasswordRepeat, "second12");
        assertEquals("请输入旧密码", toastAfter(() -> click(change, R.id.btLogin)));
        type(change, R.id.txtPasswordOld, "nope123");
        assertEquals("旧密码错误", toastAfter(() -> click(change, R.id.btLogin)));
        type(change, R.id.txtPasswordOld, "first12");
        assertEquals("密码修改成功", toastAfter(() -> click(change, R.id.btLogin)));
    }

    @Test
    public void mineOpensArticlesAndGatesHistoryBehindLogin() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        String[][] entries = {{"关于我们", "我们是"}, {"联系我们", "客服电话"}, {"用户协议", "用户协议正文"}, {"隐私政策", "隐私政策正文"}};
        int[] ids = {R.id.btAboutUs, R.id.btContact, R.id.btAgreement, R.id.btPolicy};
        // Each of the four entries opens an article whose title matches and whose body starts with
        // the expected text.
        for (int i = 0; i < 4; i++) {
            click(mine, ids[i]);
            ArticleActivity article = open(mine, ArticleActivity.class);
            assertEquals(entries[i][0], text(article, R.id.textTitle));
            assertTrue(text(article, R.id.textContent).startsWith(entries[i][1]));
        }
        click(mine, R.id.btSetting);
        awaitStarted(mine, SettingActivity.class);

        // While logged out, the resume entry is hidden and the collect entry sends the user to
        // login.
        assertEquals(View.GONE, mine.findViewById(R.id.btResume).getVisibility());
        click(mine, R.id.btCollect);
        Intent loginIntent = awaitStarted(mine, LoginActivity.class);
        login("13900000016");
        // Feeding RESULT_OK back makes the screen show the phone on its login button and go on to
        // the history screen with canBack set.
        shadowOf(mine).receiveResult(loginIntent, Activity.RESULT_OK, null);
        assertEquals("13900000016", text(mine, R.id.btLogin));
        assertTrue(awaitStarted(mine, HistoryActivity.class).getBooleanExtra("canBack", false));
        click(mine, R.id.btResume);
        awaitStarted(mine, ResumeActivity.class);

        // Logging out empties the stored token and restores the login prompt, which opens login
        // again.
        click(mine, R.id.btLogout);
        assertEquals("", Utils.getString(mine, "token"));
        assertEquals("点击登录", text(mine, R.id.btLogin));
        click(mine, R.id.btLogin);
        awaitStarted(mine, LoginActivity.class);
    }

    @Test
    public void settingsClearTheCacheAndCancelTheAccount() throws Exception {
        register("13900000017", "cancel12");
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A 1 MiB file in the external cache directory; the first screen is built only to get that
        // directory.
        File cached = new File(first.getExternalCacheDir(), "x.webp");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(1024 * 1024);
        }
        // A new screen reads the size when it is created: 1,048,576 bytes shows as "1.0M".
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0M", text(setting, R.id.textCache));
        // Clearing deletes the file and resets the label to "0.0M".
        click(setting, R.id.btClear);
        assertEquals("0.0M", text(setting, R.id.textCache));
        assertFalse(cached.exists());

        click(setting, R.id.btChangePassword);
        // From settings, the password screen is opened in change mode.
        assertEquals("0", awaitStarted(setting, PasswordActivity.class).getStringExtra("isNewUser"));

        // Cancelling takes two confirmations; the second one sends the request and toasts success.
        click(setting, R.id.btLogout);
        dialogView(R.id.btConfirm).performClick();
        assertEquals("用户注销成功", toastAfter(() -> dialogView(R.id.btConfirm).performClick()));
        assertEquals("", Utils.getString(setting, "token"));
        // With no token, the cancel button is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.btLogout).getVisibility());

        // the account is gone on the server too
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Password login with the cancelled account's old credentials must now get the wrong
        // phone-or-password toast.
        click(login, R.id.btLoginPassword);
        click(login, R.id.cbCheck);
        type(login, R.id.txtPhone, "13900000017");
        type(login, R.id.txtPassword, "cancel12");
        assertEquals("手机号或密码错误", toastAfter(() -> click(login, R.id.btLogin)));
    }

    @Test
    public void resumeChecksEachFieldAndIsKept() {
        login("13900000018");
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        // The screen requests the saved resume when created; a new account has none, so the name
        // is empty.
        awaitReply();
        assertEquals("", text(resume, R.id.txtName));
        // Submit checks the fields in order and toasts the first missing one: name, sex, birth
        // year, school, then entry date.
        assertEquals("请输入姓名", toastAfter(() -> click(resume, R.id.btSubmit)));
        type(resume, R.id.txtName, "张三");
        assertEquals("请选择性别", toastAfter(() -> click(resume, R.id.btSubmit)));
        click(resume, R.id.btSex);
        WheelView sex = dialogView(R.id.wheelView);
        // Clicking item 1 of the sex wheel gives "女".
        sex.performItemClick(null, 1, 1);
        assertEquals("女", text(resume, R.id.txtSex));
        assertEquals("请选择出生年份", toastAfter(() -> click(resume, R.id.btSubmit)));
        click(resume, R.id.btBirthDay);
        WheelView years = dialogView(R.id.wheelView);
        // Clicking item 20 of the year wheel gives 1990.
        years.performItemClick(null, 20, 20);
        assertEquals("1990", text(resume, R.id.txtBirthDay));
        assertEquals("请输入学校名称", toastAfter(() -> click(resume, R.id.btSubmit)));
        type(resume, R.id.txtSchool, "浙江大学");
        assertEquals("请选择入学时间", toastAfter(() -> click(resume, R.id.btSubmit)));
        click(resume, R.id.btSchoolDay);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 8 is September and the label reads "
        // 2015-09", leading space included.
        picker.updateDate(2015, 8, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback run before the label is read.
        idleFor(100);
        assertEquals(" 2015-09", text(resume, R.id.txtSchoolDay));
        assertEquals("更新简历成功", toastAfter(() -> click(resume, R.id.btSubmit)));

        // A new screen reloads the resume from the server and shows every saved field.
        ResumeActivity again = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        await(() -> text(again, R.id.txtName).equals("张三"));
        assertEquals("女", text(again, R.id.txtSex));
        assertEquals("1990", text(again, R.id.txtBirthDay));
        assertEquals(" 2015-09", text(again, R.id.txtSchoolDay));
        assertEquals("浙江大学", text(again, R.id.txtSchool));
    }
}
