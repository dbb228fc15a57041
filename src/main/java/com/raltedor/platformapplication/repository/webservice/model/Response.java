package com.raltedor.platformapplication.repository.webservice.model;

/**
 * The server's {"data": ...} envelope (read by Gson), and the state of a request a screen observes:
 * loading, success with its data, or error with its cause.
 */
public class Response<T> {

    public enum Status {
        LOADING, SUCCESS, ERROR
    }

    public Status status;
    public T data;
    // transient: not part of the server's JSON
    public transient Throwable e;

    public Response() {
    }

    private Response(Status status, T data, Throwable e) {
        this.status = status;
        this.data = data;
        this.e = e;
    }

    public static <T> Response<T> loading() {
        return new Response<>(Status.LOADING, null, null);
    }

    public static <T> Response<T> success(T data) {
        return new Response<>(Status.SUCCESS, data, null);
    }

    public static <T> Response<T> error(Throwable e) {
        return new Response<>(Status.ERROR, null, e);
    }
}
