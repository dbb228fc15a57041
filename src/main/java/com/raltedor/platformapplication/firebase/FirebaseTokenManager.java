/*
 * Supplies two identifiers. One is a device id generated once and persisted in local storage. The
 * other is the Firebase instance token, delivered asynchronously through a TokenListener callback.
 */
package com.raltedor.platformapplication.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.raltedor.platformapplication.common.util.DeviceIdGenerator;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;

public class FirebaseTokenManager {
    private LocalStorage preferenceStore;

    public FirebaseTokenManager(LocalStorage preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    public interface TokenListener {
        void onTokenReceived(String token);
    }

    /**
     * Returns the stored id when present. Otherwise it generates an id, saves it and returns it,
     * so later calls return the same value.
     */
    public String getDeviceToken() {
        String existingUuid = preferenceStore.getRandomUuid();
        if(existingUuid != null)
            return existingUuid;

        String uuid = DeviceIdGenerator.generate();
        preferenceStore.saveRandomUuid(uuid);
        return uuid;
    }

    public void requestFcmToken(TokenListener listener) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // On failure the listener is never called, so callers get no error signal.
            if (!task.isSuccessful()) return;
            String token = task.getResult().getToken();
            listener.onTokenReceived(token);
        });
    }
}
