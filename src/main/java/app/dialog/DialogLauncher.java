/*
 * Each static method builds one dialog with its newInstance factory, attaches the caller's
 * listener or game fragment, and then shows it on the given FragmentManager under a fixed tag.
 * Callers only supply the manager, the values and the callback.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import com.gs.ic7.ui.dialog.MyBetsListFragment;
import com.gs.ic7.ui.dialog.ShopNumberDialog;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.ui.dialog.ShowTwoButtonDialog;
import com.gs.ic7.ui.games.BettingGameFragment;

/**
 * Builds, wires and shows the app's dialogs.
 */
public class DialogLauncher {

    /**
     * The type value goes unchanged into ShowOneButtonDialog.newInstance together with the
     * message. The listener is set before show, so it is in place before the dialog can first
     * receive a tap.
     */
    public static void showOneButtonDialog(FragmentManager manager, String msg, int type, ShowOneButtonDialog.OneButtonListener listener) {
        ShowOneButtonDialog dialog = ShowOneButtonDialog.newInstance(msg, type);
        dialog.setListener(listener);
        dialog.show(manager, "one_button");
    }

    public static void showTwoButtonDialog(FragmentManager manager, String msg, ShowTwoButtonDialog.TwoButtonListener listener) {
        ShowTwoButtonDialog dialog = ShowTwoButtonDialog.newInstance(msg);
        dialog.setListener(listener);
        dialog.show(manager, "two_button");
    }

    /**
     * Instead of a listener, the bets list gets the game fragment it belongs to.
     */
    public static void showMyBetsList(FragmentManager manager, String lotteryType, BettingGameFragment gameFragment) {
        MyBetsListFragment dialog = MyBetsListFragment.newInstance(lotteryType);
        dialog.setGameFragment(gameFragment);
        dialog.show(manager, "my_bets");
    }

    public static void showShopNumberDialog(FragmentManager manager, String num1, String num2, String num3, String num4,
                                            ShopNumberDialog.ShopNumberListener listener) {
        ShopNumberDialog dialog = ShopNumberDialog.newInstance(num1, num2, num3, num4);
        dialog.setListener(listener);
        dialog.show(manager, "shop_number");
    }
}
