/*
 * Callback a screen implements to receive VolleyTasks GET results and errors.
 */
package com.mm.pcprojects.volley;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface VolleyTasksListener {

    void handleResult(String requestName, JSONObject response);

    void handleError(VolleyError error);
}
