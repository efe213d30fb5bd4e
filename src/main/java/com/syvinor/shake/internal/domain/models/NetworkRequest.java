package com.syvinor.shake.internal.domain.models;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequest extends ActivityHistoryEvent {
    private String method = "";
    private String statusCode = "";
    private String url = "";
    private String requestBody = "";
    private String responseBody = "";
    private float duration;
    private Map<String, String> requestHeaders = new HashMap<>();
    private Map<String, String> responseHeaders = new HashMap<>();

    public EventType getActivityHistoryEventType() { return EventType.NETWORK_REQUEST; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getStatusCode() { return statusCode; }
    public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getRequestBody() { return requestBody; }
    public void setRequestBody(String requestBody) { this.requestBody = requestBody; }
    public String getResponseBody() { return responseBody; }
    public void setResponseBody(String responseBody) { this.responseBody = responseBody; }
    public float getDuration() { return duration; }
    public void setDuration(float duration) { this.duration = duration; }
    public Map<String, String> getRequestHeaders() { return requestHeaders; }
    public void setRequestHeaders(Map<String, String> requestHeaders) { this.requestHeaders = requestHeaders; }
    public Map<String, String> getResponseHeaders() { return responseHeaders; }
    public void setResponseHeaders(Map<String, String> responseHeaders) { this.responseHeaders = responseHeaders; }
}
