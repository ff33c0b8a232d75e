/*
 * Collects a feedback text and an email, checks them, and posts them through NorritraApi; type 5
 * feedback uses a separate call that also sends the subtitle source and caption language.
 * onViewCreated fills the type, mid, prefilled text and subtitle fields from the host activity's
 * intent, and onViewClicked uses them when submit is pressed. After a successful submit,
 * handleDialog either shows a join dialog after a delay or finishes the activity. The static jump
 * helpers and the dialog open one of the AccountManager links, chosen by index and by
 * isReviewMode().
 */
package com.norritra.ani.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.ui.dialogs.JoinTelegramDialog;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.http.callback.NorritraApi;

public class FeedbackFragment extends BaseFragment {
	/**
	 * Intent extra keys read in onViewCreated; the two subtitle keys are used only for type 5.
	 */
	public static final String FB_SUBTITLE_SOURCE = "fb_subtitle_source";
	public static final String FB_SUBTITLE_CC_LANG = "fb_subtitle_cc_lang";
	public static final String FB_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String FB_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String FB_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Marker text that type 5 advice must contain; see onViewClicked.
	 */
	public static final String subtitleTips = StringDecoder.decode(new byte[]{}, new byte[]{});
	@BindView(R.id.dksI)
	EditText mEtDesc;
	@BindView(R.id.dIbT)
	EditText mEtEmail;
	@BindView(R.id.dAIQ)
	TextView tv_remove_ads;
	/**
	 * Feedback type from the intent, 0 when absent; 5 selects the subtitle path.
	 */
	private int fb_type;
	/**
	 * Starts empty, but becomes null when the intent has no mid extra.
	 */
	private String mid = "";
	private int subtitleSource;
	private String subtitleCCLang = "";
	/**
	 * Advice and email of the last successful basic submit, used to block an identical
	 * resubmission. Type 5 submits never set them.
	 */
	String lastSubmitAdvice;
	String lastSubmitEmail;

	/**
	 * Shows the join dialog 1000 ms later when not in examine mode and at least two links exist;
	 * otherwise it closes the host activity. The delayed dialog checks getActivity again, since
	 * the fragment may be detached by then.
	 */
	private void handleDialog() {
		if (!isExamine() && AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() >= 2) {
			ThreadUtil.postDelayed(new Runnable() {
				@Override
				public void run() {
					showJoinTelegramDialog();
				}
			},1000);
		}else if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/**
	 * Examine mode is whenever DataSource is not in normal mode.
	 */
	private boolean isExamine() {
		return !DataSource.isNormalMode();
	}

	/**
	 * Opens links[0] when isReviewMode() is true and links[1] otherwise, each only if that index
	 * exists and is non-empty. For example, with two links and isReviewMode() false, it opens the
	 * second link. Does nothing for a null or finishing activity.
	 */
	public static void jumpTelegram(Activity activity) {
		if (activity != null && !activity.isFinishing()) {
			if (AccountManager.getInstance().isReviewMode()) {
				if (AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() > 0) {
					if (!TextUtils.isEmpty(AccountManager.getInstance().links.get(0))) {
						Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountManager.getInstance().links.get(0)));
						activity.startActivity(it);
					}
				}
			}else {
				if (AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() > 1) {
					if (!TextUtils.isEmpty(AccountManager.getInstance().links.get(1))) {
						Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountManager.getInstance().links.get(1)));
						activity.startActivity(it);
					}
				}
			}
		}
	}

	/**
	 * Same pattern one pair further on: links[2] when isReviewMode() is true, links[3] otherwise,
	 * so that second case needs at least four links.
	 */
	public static void jumpWhatsapp(Activity activity) {
		if (activity != null && !activity.isFinishing()) {
			if (AccountManager.getInstance().isReviewMode()) {
				if (AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() > 2) {
					if (!TextUtils.isEmpty(AccountManager.getInstance().links.get(2))) {
						Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountManager.getInstance().links.get(2)));
						activity.startActivity(it);
					}
				}
			}else {
				if (AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() > 3) {
					if (!TextUtils.isEmpty(AccountManager.getInstance().links.get(3))) {
						Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountManager.getInstance().links.get(3)));
						activity.startActivity(it);
					}
				}
			}
		}
	}

	/**
	 * Chooses the link the same way as jumpTelegram but starts it from mActivity. Closing the
	 * dialog finishes the host activity.
	 */
	private void showJoinTelegramDialog() {
		if (getActivity() == null) {
			return;
		}

		JoinTelegramDialog dialog = new JoinTelegramDialog(getActivity(), new JoinTelegramDialog.OnJoinListener() {
			@Override
			public void onJoinTelegram() {
				if (AccountManager.getInstance().isReviewMode()) {
					if (AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() > 0) {
						if (!TextUtils.isEmpty(AccountManager.getInstance().links.get(0))) {
							Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountManager.getInstance().links.get(0)));
							mActivity.startActivity(it);
						}
					}
				}else {
					if (AccountManager.getInstance().links != null && AccountManager.getInstance().links.size() > 1) {
						if (!TextUtils.isEmpty(AccountManager.getInstance().links.get(1))) {
							Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountManager.getInstance().links.get(1)));
							mActivity.startActivity(it);
						}
					}
				}
			}

			@Override
			public void onClose() {
				getActivity().finish();
			}
		});
		dialog.show();
	}

	@Override
	protected void setViewText() {
	}

	private void initView() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.n1epigram_durations;
	}

	@Override
	protected void lazyLoad() {
	}

	/**
	 * Checks run in order: empty advice, empty email, then an exact repeat of the last successful
	 * basic submit, which only shows the success text again. Once all pass, the keyboard is hidden
	 * before sending.
	 */
	@OnClick({R.id.dCqe})
	public void onViewClicked() {
		String advice = mEtDesc.getText().toString();
		String email = mEtEmail.getText().toString();
		if (TextUtils.isEmpty(advice)) {
			ToastUtils.show(getContext(), getString(R.string.please_enter_your_advice));
			return;
		}
		if (TextUtils.isEmpty(email)) {
			ToastUtils.show(getContext(), getString(R.string.please_enter_your_email));
			return;
		}
		if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
			ToastUtils.show(AppContext.getString(R.string.submit_feedback));
			return;
		}
		AppContext.hideKeyboard(getActivity(), mEtEmail);
		// Type 5 always sends advice that contains subtitleTips; typed text without it is replaced
		// entirely.
		if (fb_type == 5) {
			if (!advice.contains(subtitleTips)) {
				advice = subtitleTips;
			}
			NorritraApi.postFeedbackWithSubtitle(fb_type, mid, subtitleSource, subtitleCCLang, advice, email, new ResponseCallback() {
				@Override
				public void onSuccess(int errorCode, String message) {
					ToastUtils.show(StringDecoder.messages().message(508));
					handleDialog();
				}

				@Override
				public void onFailure(int errorCode, String message) {

				}
			});
		} else {
			// The basic call takes email before advice, the reverse of the subtitle call.
			NorritraApi.postBasicFeedback(fb_type, mid, email, advice, new ResponseCallback() {
				@Override
				public void onFailure(int errorCode, String message) {
					ToastUtils.show(AppContext.getString(R.string.submit_feedback_failed));
				}

				@Override
				public void onSuccess(int errorCode, String message) {
					// Re-reads the description at callback time and stores null if the view has
					// been unbound; the email stored is the one that was sent.
					lastSubmitAdvice = mEtDesc == null ? null : mEtDesc.getText().toString();
					lastSubmitEmail = email;
					ToastUtils.show(AppContext.getString(R.string.submit_feedback));
					handleDialog();
				}
			});
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Reads extras from the host activity's intent rather than the fragment arguments. A
		// missing int defaults to 0, so a missing type takes the basic path.
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			String fb_text = intent.getStringExtra(FB_TEXT);
			fb_type = intent.getIntExtra(FB_TYPE, 0);
			mid = intent.getStringExtra(FB_MID);
			if (!TextUtils.isEmpty(fb_text)) {
				mEtDesc.setText(fb_text);
			}
			// Subtitle extras are read only for type 5, the only path that sends them.
			if (fb_type == 5) {
				subtitleSource = intent.getIntExtra(FB_SUBTITLE_SOURCE, 0);
				subtitleCCLang = intent.getStringExtra(FB_SUBTITLE_CC_LANG);
			}
		}
		initView();
	}
}
