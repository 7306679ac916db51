package com.gs.ic7;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.AppInitEntity;

import app.core.AppState;
import g.l.c.s;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The launcher: fetches the start-up settings (api/guest/init) before MainActivity is created, since
 * MainActivity reads them while it builds its tabs. On an error answer the app starts all the same.
 */
public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpHelper.getInstance().init().to(s.x(this)).e(new Consumer<AppInitEntity>() {
            @Override
            public void accept(AppInitEntity settings) throws Throwable {
                AppState.applySettings(settings);
                openMain();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
                openMain();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
