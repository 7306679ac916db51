/*
 * Shows the registration-complete screen: setting up its views logs an AppsFlyer
 * completed-registration event. Both of its buttons close the hosting activity, and the deposit
 * button first posts a "go_deposit" string on the default EventBus.
 */
package com.gs.ic7.ui.sign;

import android.view.View;

import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessFragment extends BaseFragment {
  @OnClick({R.id.iv_close,R.id.bt_deposit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close:
        getActivity().finish();
        break;
      case R.id.bt_deposit:
        EventBus.getDefault().post("go_deposit");
        getActivity().finish();
        break;
    }
  }

  @Override
  public void initViews() {
    // Passing null sends the event without extra values, each time the views are set up.
    AppsFlyerLib.getInstance().logEvent(requireContext(), "af_complete_registration",null);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_register_success;
  }
}
