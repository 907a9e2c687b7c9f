/*
 * Callback whose four overrides all have empty bodies, so passing it ignores whatever result it
 * receives.
 */
package module.common.dialog;

import android.os.Bundle;

class FacebookNoOpCallback implements com.facebook.a.b.a_2 {

    private final ShareDialog dialog;

    FacebookNoOpCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Bundle values) {

    }

    @Override
    public void a(com.facebook.a.a_2 e) {

    }

    @Override
    public void a(com.facebook.a.d e) {

    }
}
