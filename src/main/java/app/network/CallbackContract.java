package app.network;

/**
 * What a request hands its reply or its failure to.
 */
public interface CallbackContract {
    interface ResponseListener {
        void onResponse(Object response);
    }

    interface ErrorListener {
        void onError();
    }
}
