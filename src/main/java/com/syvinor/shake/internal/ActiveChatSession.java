package com.syvinor.shake.internal;

import com.syvinor.shake.report.FeedbackType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The running SDK session: app keys, access token and the ticket on screen.
 */
public final class ActiveChatSession {
    public static final class Info {
        public final String platform;

        Info(String platform) { this.platform = platform; }
    }

    public static final class Settings {
        private final List<FeedbackType> feedbackTypes = new ArrayList<>();

        public List<FeedbackType> getFeedbackTypes() { return feedbackTypes; }
    }

    public static String clientId = "";
    public static String clientSecret = "";
    public static String bundleId = "";
    public static String accessToken;
    public static String token;
    public static long tokenTime;
    public static int expiresIn;
    public static boolean archived;
    public static boolean registered;
    public static String ticketId;
    private static boolean chatActive;
    private static final String id = UUID.randomUUID().toString();
    private static final Settings settings = new Settings();

    private ActiveChatSession() {}

    public static String getId() { return id; }
    public static String getClientId() { return clientId; }
    public static String getClientSecret() { return clientSecret; }
    public static String getBundleId() { return bundleId; }
    public static String getAccessToken() { return accessToken; }
    public static String authToken() { return "Bearer " + accessToken; }
    public static String currentTicketId() { return ticketId; }
    public static Info getPlatformInfo() { return new Info("Native"); }
    public static Info getShakeInfo() { return new Info(android.os.Build.VERSION.RELEASE); }
    public static Settings getSettings() { return settings; }
    public static boolean isActive() { return chatActive; }
    public static void setChatActive(boolean active) { chatActive = active; }

    public static boolean isAuthenticated() {
        return accessToken != null && System.currentTimeMillis() < tokenTime + expiresIn * 1000L;
    }
}
