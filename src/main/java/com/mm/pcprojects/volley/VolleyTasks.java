package com.mm.pcprojects.volley;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * JSON GET requests whose answer goes to the calling screen's VolleyTasksListener,
 * together with the request name that the screen compares.
 */
public class VolleyTasks {

    /**
     * One queue for the app, so that each request does not start threads of its own.
     */
    private static RequestQueue queue;

    public static void makeVolleyGETObject(Activity activity, String url, String requestName) {
        makeRequest(activity, (VolleyTasksListener) activity, url, requestName);
    }

    public static void makeVolleyGETObjectFrag(Fragment fragment, String url, String requestName) {
        makeRequest(fragment.getActivity(), (VolleyTasksListener) fragment, url, requestName);
    }

    private static void makeRequest(Context context, final VolleyTasksListener listener, String url, final String requestName) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.handleResult(requestName, response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.handleError(error);
                    }
                });
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }
}
