/*
 * Robolectric tests of the account screens: login, registration, the agreement screen and the
 * personal profile. Each test starts from an emptied cloud via Cloud.reset and creates users
 * through Cloud.user where needed. Tests fill form fields with type and press buttons with click.
 * They then check the latest toast, the started intents, whether the activity is finishing, and
 * AVUser.getCurrentUser. The login and register helpers build a fresh activity for each attempt,
 * so every attempt starts from an empty form.
 */
package com.ixlefen.shell;

import android.content.Intent;
import android.widget.CheckBox;

import com.avos.avoscloud.AVUser;
import com.ixlefen.shell.ui.LoginActivity;
import com.ixlefen.shell.ui.PersonalActivity;
import com.ixlefen.shell.ui.RegisterActivity;
import com.ixlefen.shell.ui.RegistrationAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.ixlefen.shell.Cloud.click;
import static com.ixlefen.shell.Cloud.next;
import static com.ixlefen.shell.Cloud.text;
import static com.ixlefen.shell.Cloud.toast;
import static com.ixlefen.shell.Cloud.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Cloud.reset();
    }

    /**
     * Builds a started LoginActivity, fills both fields and taps login; the caller reads the
     * resulting toast.
     */
    private static LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.username, username);
        type(activity, R.id.passwd, password);
        click(activity, R.id.login);
        return activity;
    }

    @Test
    public void loginChecksItsFormAndPassword() {
        Cloud.user("ann", "secret");
        // Cloud.user signs the user up as the current user, so a logout is needed before the login
        // checks can start with no user.
        AVUser.logOut();
        login("", "secret");
        assertEquals("请输入用户名", toast());
        login("ann", "");
        assertEquals("请输入密码", toast());
        // A wrong password must leave the screen open and no user current; only after that does
        // the back icon close it.
        LoginActivity wrong = login("ann", "wrong");
        assertEquals("登录失败", toast());
        assertFalse(wrong.isFinishing());
        assertNull(AVUser.getCurrentUser());
        click(wrong, R.id.left_icon);
        assertTrue(wrong.isFinishing());
    }

    @Test
    public void loginWithTheRightPasswordMakesTheUserCurrent() {
        Cloud.user("ann", "secret");
        AVUser.logOut();
        LoginActivity activity = login("ann", "secret");
        assertEquals("登录成功", toast());
        // A successful login finishes the activity and leaves ann as the current user.
        assertTrue(activity.isFinishing());
        assertEquals("ann", AVUser.getCurrentUser().getUsername());
    }

    /**
     * intent is null for a plain start, or else the intent LoginActivity started, so that the
     * result reaches the login screen.
     */
    private static RegisterActivity register(Intent intent, String username, String password, String again, boolean agreed) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(activity, R.id.username, username);
        type(activity, R.id.passwd, password);
        type(activity, R.id.again_passwd, again);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(agreed);
        click(activity, R.id.register);
        return activity;
    }

    @Test
    public void registerChecksItsFormInOrder() {
        // Each call fails one check in turn: empty username, then empty password, then an empty
        // repeat that also reports 请输入密码, then a mismatch, then the unchecked agreement.
        register(null, "", "", "x", false);
        assertEquals("请输入用户名", toast());
        register(null, "bob", "", "", false);
        assertEquals("请输入密码", toast());
        register(null, "bob", "pw", "", false);
        assertEquals("请输入密码", toast());
        register(null, "bob", "pw", "pw2", false);
        assertEquals("密码不一致，请重新输入", toast());
        // Even a fully valid form must not sign up while the agreement box is unchecked.
        RegisterActivity unchecked = register(null, "bob", "pw", "pw", false);
        assertEquals("请先同意注册协议", toast());
        assertFalse(unchecked.isFinishing());
        assertNull(AVUser.getCurrentUser());
    }

    @Test
    public void registeringFromLoginClosesBothAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.rigth);
        // Login's right text starts RegisterActivity for a result with request code 1000.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);

        RegisterActivity registered = register(started.intent, "bob", "pw", "pw", true);
        assertTrue(registered.isFinishing());
        // Registration finishes with result code 1001 and signs bob in; feeding that code back to
        // login makes login close too.
        assertEquals(1001, shadowOf(registered).getResultCode());
        assertEquals("bob", AVUser.getCurrentUser().getUsername());
        shadowOf(login).receiveResult(started.intent, 1001, null);
        assertTrue(login.isFinishing());

        // After a logout, registering the same name again must fail with 注册失败 and leave the form
        // open.
        AVUser.logOut();
        RegisterActivity taken = register(null, "bob", "other", "other", true);
        assertEquals("注册失败", toast());
        assertFalse(taken.isFinishing());
        assertNull(AVUser.getCurrentUser());
    }

    @Test
    public void registerShowsTheAgreement() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity, R.id.rigth);
        // next takes the latest started intent, which is then used to build the agreement screen.
        Intent intent = next(activity);
        assertEquals(RegistrationAgreementActivity.class.getName(), intent.getComponent().getClassName());
        RegistrationAgreementActivity agreement = Robolectric.buildActivity(RegistrationAgreementActivity.class, intent).setup().get();
        assertEquals("注册协议", text(agreement.getWindow().getDecorView(), R.id.title));
        assertEquals(agreement.getString(R.string.agreement_text), text(agreement.getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void personalSignedOutOpensLogin() {
        // With no current user after reset, the personal screen starts login and closes itself.
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Fills the five profile fields, with the name, address and education fixed, and saves through
     * the right icon.
     */
    private static PersonalActivity fillProfile(String age, String phone) {
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        type(activity, R.id.name, "Ann Lee");
        type(activity, R.id.age, age);
        type(activity, R.id.phone, phone);
        type(activity, R.id.addr, "Beijing");
        type(activity, R.id.education, "本科");
        click(activity, R.id.right_icon);
        return activity;
    }

    @Test
    public void personalChecksSavesAndShowsTheProfile() {
        Cloud.user("ann", "secret");
        // 2345678901 is ten digits and does not start with 1, so it fails the phone check;
        // "twenty" fails the age check; neither attempt may store nameStr.
        fillProfile("20", "2345678901");
        assertEquals("输入手机格式不正确", toast());
        fillProfile("twenty", "13800000000");
        assertEquals("输入年龄不正确", toast());
        assertNull(AVUser.getCurrentUser().getString("nameStr"));
        fillProfile("20", "13800000000");
        assertEquals("保存成功", toast());

        // logged in again, the stored profile comes back
        AVUser.logOut();
        login("ann", "secret");
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();
        // The second personal screen must show each saved value back in its field.
        String[] shown = {"Ann Lee", "20", "13800000000", "Beijing", "本科"};
        int[] ids = {R.id.name, R.id.age, R.id.phone, R.id.addr, R.id.education};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(activity.getWindow().getDecorView(), ids[i]));
        }
        // Logout shows a toast, clears the current user and closes the screen.
        click(activity, R.id.logout);
        assertEquals("退出登录", toast());
        assertNull(AVUser.getCurrentUser());
        assertTrue(activity.isFinishing());
    }
}
