// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's ThickContent campaign proto. Only the members those
// classes touch; nothing in the app starts it.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.protobuf.Internal;

public class CampaignProto$ThickContent {
    public Internal.ProtobufList<CommonTypesProto$TriggeringCondition> getTriggeringConditionsList() {
        return null;
    }

    public boolean getIsTestCampaign() {
        return false;
    }

    public PayloadCase getPayloadCase() {
        return PayloadCase.PAYLOAD_NOT_SET;
    }

    public Payload getVanillaPayload() {
        return new Payload();
    }

    public Payload getExperimentalPayload() {
        return new Payload();
    }

    public Priority getPriority() {
        return new Priority();
    }

    public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

    public static class Payload {
        public String getCampaignId() {
            return "";
        }
    }

    public static class Priority {
        public int getValue() {
            return 0;
        }
    }
}
