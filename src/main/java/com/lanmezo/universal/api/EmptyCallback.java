/*
 * A Retrofit callback for requests whose answer nobody waits for: failures are only logged.
 */
package com.lanmezo.universal.api;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback<T> implements Callback<T> {

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (!response.isSuccessful()) Log.w("Universal", call.request().url() + " answered " + response.code());
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    Log.w("Universal", call.request().url() + " failed: " + t);
  }
}
