// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's ThickContent campaign proto. Only the members those
// classes touch; nothing in the app starts it.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.protobuf.Internal;

public class CampaignProto$ThickContent {
    public Internal.ProtobufList<CommonTypesProto$TriggeringCondition> D() {
        return null;
    }

    public boolean A() {
        return false;
    }

    public PayloadCase B() {
        return PayloadCase.PAYLOAD_NOT_SET;
    }

    public Payload E() {
        return new Payload();
    }

    public Payload z() {
        return new Payload();
    }

    public Priority C() {
        return new Priority();
    }

    public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

    public static class Payload {
        public String z() {
            return "";
        }
    }

    public static class Priority {
        public int y() {
            return 0;
        }
    }
}
