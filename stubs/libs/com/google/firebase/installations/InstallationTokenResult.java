// Stand-in for Firebase Installations' token result (the type ServiceCallback's remote-config
// continuation reads).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
