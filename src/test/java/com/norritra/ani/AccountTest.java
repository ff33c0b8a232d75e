package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.AppRepository;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.data.event.ICallback;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.mvc.activity.EmailSignUpActivity;
import com.norritra.ani.mvc.activity.LoginActivity;
import com.norritra.ani.mvc.activity.SignUpActivity;
import com.norritra.ani.mvc.activity.SignUpVerifyActivity;
import com.norritra.ani.stub.server.BackendServer;
import com.norritra.ani.ui.activity.PageActivity;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.dialogs.AccountNotFoundDialog;
import com.norritra.ani.ui.popwindow.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/** Account, settings, feedback, notices and premium pages, reached from the home screen as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountTest {

    private static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        AppStart.idle(300);
        return AppStart.start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity settings() {
        return click(AppStart.launch(), R.id.dBrX);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginOfAnAccountTheServerDoesNotKnowOffersToSignUp() {
        Activity login = click(settings(), R.id.g_tv_account);
        type(login, R.id.dhCY, "ana@example.com");
        type(login, R.id.djkU, "secret1");
        login.findViewById(R.id.dHBH).performClick();
        AppStart.idle(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AccountNotFoundDialog);
        assertTrue(dialog.isShowing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void signUpFromLoginSendsTheCodeRequestAndStaysWithoutAnswer() {
        Activity signUp = click(click(settings(), R.id.g_tv_account), R.id.dhEW);
        assertTrue(signUp instanceof SignUpActivity);
        type(signUp, R.id.dhCY, "new@example.com");
        type(signUp, R.id.djkU, "secret12");
        signUp.findViewById(R.id.dfWx).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof MessageDialog);
        AppStart.idle(2000);
        // the stand-in answered: the loading dialog is gone; the e-mail (a "" parameter) never reached it
        assertFalse(loading.isShowing());
        assertNull(BackendServer.lastCode("new@example.com"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void emailSignUpWithAValidAddressAndPasswordGoesOnToTheVerifyPage() {
        Activity signUp = AppStart.start(new Intent(AppStart.launch(), EmailSignUpActivity.class));
        type(signUp, R.id.dhCY, "new@example.com");
        type(signUp, R.id.djkU, "secret12");
        signUp.findViewById(R.id.dfWx).performClick();
        AppStart.idle(300);
        assertEquals(SignUpVerifyActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertFalse(signUp.findViewById(R.id.dfWx).isEnabled());
    }

    @Test
    public void feedbackFromSettingsReachesTheServerAndClosesThePage() {
        Activity settings = settings();
        Activity feedback = click(settings, R.id.g_tv_feedback);
        int before = BackendServer.feedback().size();
        type(feedback, R.id.dksI, "Subtitles are late");
        type(feedback, R.id.dIbT, "ana@example.com");
        feedback.findViewById(R.id.dCqe).performClick();
        AppStart.idle(2000);
        assertEquals(before + 1, BackendServer.feedback().size());
        assertTrue(feedback.isFinishing());
        // a page left before the answer: the answer still arrives and finds no page to close
        settings.findViewById(R.id.g_tv_feedback).performClick();
        ActivityController<PageActivity> left = AppStart.setup(PageActivity.class, shadowOf(settings).getNextStartedActivity());
        type(left.get(), R.id.dksI, "Audio is late");
        type(left.get(), R.id.dIbT, "ana@example.com");
        left.get().findViewById(R.id.dCqe).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lays out the loading dialog; the answer is still on its way
        left.pause().stop().destroy();
        AppStart.idle(2000);
        assertEquals(before + 2, BackendServer.feedback().size());
        assertEquals(settings.getString(R.string.submit_feedback), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesFromTheServerShowInTheMessageBoxAndEditDeletesThem() {
        Activity home = AppStart.launch();
        // Home fetches /12/ (since now) and stores the notices only in normal mode, which a fresh start is not in
        DataSource.onGetNoticeList(String.valueOf(System.currentTimeMillis() / 1000), new ICallback<NoticeListBean>() {
            @Override
            public void onResponse(Call<NoticeListBean> call, Response<NoticeListBean> response) {
                List<NoticeListBean.DataBean> data = response.body().getData();
                AppRepository.getInstance().insertNotices(data).subscribe();
            }
        });
        AppStart.idle(2000);
        Activity box = click(home, R.id.dHNP);
        List<String> texts = AppStart.texts(box.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Welcome to the app"));
        assertTrue(texts.contains("Garden Signal episode 2 is out"));
        box.findViewById(R.id.dGyf).performClick();
        AppStart.idle(300);
        box.findViewById(R.id.dkMA).performClick();
        AppStart.idle(1000);
        assertTrue(AppRepository.getInstance().noticeList().toBlocking().first().isEmpty());
        assertFalse(AppStart.texts(box.getWindow().getDecorView()).contains("Welcome to the app"));
    }

    @Test
    public void privacyPolicyOpensInTheWebPage() {
        Activity web = click(settings(), R.id.g_tv_privacy);
        WebView view = web.findViewById(R.id.dkas);
        assertEquals(ConfigConstants.POLICY_URL, shadowOf(view).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
    }

    @Test
    public void paywallPurchaseWithoutAStoreLeavesTheAppUnpaid() {
        Activity home = AppStart.launch();
        SubscriptionActivity.startActivity(home, 1);
        Activity paywall = AppStart.start(shadowOf(home).getNextStartedActivity());
        paywall.findViewById(R.id.dDpL).performClick();
        AppStart.idle(1500);
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertFalse(paywall.isFinishing());
        assertFalse(AccountManager.getInstance().hasPurchased());
    }

    @Test
    public void googleAndFacebookSignInWithoutAnAccountLeaveTheUserLoggedOut() {
        Activity login = click(settings(), R.id.g_tv_account);
        login.findViewById(R.id.dltW).performClick();
        Intent google = shadowOf(login).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        login.findViewById(R.id.dfOj).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        AppStart.idle(500);
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void shareFromHomeOffersTheAppLinkInAChooser() {
        Activity home = AppStart.launch();
        home.findViewById(R.id.dlIu).performClick();
        AppStart.idle(1500);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
    }

    @Test
    public void cancelSubscriptionWithAReasonTellsAnUnpaidUserThereIsNothingToCancel() {
        Activity mine = click(settings(), R.id.g_tv_my_sub);
        Activity cancel = click(mine, R.id.djKT);
        int before = BackendServer.feedback().size();
        assertFalse(cancel.findViewById(R.id.ddPy).isEnabled());
        cancel.findViewById(R.id.dblH).performClick();
        cancel.findViewById(R.id.ddPy).performClick();
        AppStart.idle(500);
        assertEquals(cancel.getString(R.string.Not_subscribed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cancel).getNextStartedActivity());
        assertEquals(before, BackendServer.feedback().size());
    }

    @Test
    public void mySubscriptionOfALoggedOutUserOffersLoginInsteadOfRestore() {
        Activity mine = click(settings(), R.id.g_tv_my_sub);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.dHBH).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.dIWr).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.djKT).getVisibility());
        Activity login = click(mine, R.id.dHBH);
        assertTrue(login instanceof LoginActivity);
        assertFalse(AccountManager.getInstance().hasPurchased());
    }
}
