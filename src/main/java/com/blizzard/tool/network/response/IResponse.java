package com.blizzard.tool.network.response;

/** Answer of a server request: the parsed data, or the error code and message. */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
