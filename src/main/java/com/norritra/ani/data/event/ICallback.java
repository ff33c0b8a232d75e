package com.norritra.ani.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICallback<T> implements Callback<T> {

    private OnGetResponseTime listener;

    public void setListener(OnGetResponseTime listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (listener != null) {
            listener.onGetResponseTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (listener != null) {
            listener.onGetResponseTime(System.currentTimeMillis());
        }
    }

    public interface OnGetResponseTime {
        void onGetResponseTime(long endTime);
    }
}
