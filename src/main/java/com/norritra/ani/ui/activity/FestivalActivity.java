/*
 * Opens a purchase screen that hosts one of two fragments in the same container, chosen by a
 * boolean extra. startActivity packs a source number, the festival flag and a background image
 * value into the intent, and onCreate reads them back under the same decoded keys before attaching
 * the fragment.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.ui.fragment.SubscriptionFragment;
import com.norritra.ani.ui.fragment.TrialPurchaseFragment;
import com.norritra.ani.util.StringDecoder;

public class FestivalActivity extends BaseActivity {
  private SubscriptionFragment removeAdFragment;
  private TrialPurchaseFragment removeAdNormalFragment;
  private int mSource;
  private boolean isFestival;
  private String mBgImg;

  @Override
  protected int getLayoutId() {
    return R.layout.i9eggnog_devilry;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void setViewText() {

  }

  /**
   * The keys here must match those read in onCreate; a missing source falls back to 1 and a
   * missing flag to false.
   */
  public static void startActivity(Context context, int source, String bgImg, boolean isFestival) {
    Intent intent = new Intent(context, FestivalActivity.class);
    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isFestival);
    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bgImg);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    isFestival = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    mBgImg = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Only the festival variant receives the background image; the other variant gets true and the
    // source.
    if (isFestival) {
      removeAdFragment = SubscriptionFragment.newInstance(mSource, mBgImg);
      setFragment(removeAdFragment, R.id.dJgD);
    } else {
      removeAdNormalFragment = TrialPurchaseFragment.newInstance(true, mSource);
      setFragment(removeAdNormalFragment, R.id.dJgD);
    }
  }
}
