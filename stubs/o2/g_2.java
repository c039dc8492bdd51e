/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the states of the billing connection.
 */
package o2;

public abstract class g_2 {
    private final String name;

    g_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class a_2 extends g_2 {
        public static final a_2 a = new a_2("Connected");

        a_2(String name) {
            super(name);
        }
    }

    public static final class b_2 extends g_2 {
        public static final b_2 a = new b_2("FailedToConnect");

        b_2(String name) {
            super(name);
        }
    }

    public static final class c_2 extends g_2 {
        public static final c_2 a = new c_2("Disconnected");

        c_2(String name) {
            super(name);
        }
    }
}
