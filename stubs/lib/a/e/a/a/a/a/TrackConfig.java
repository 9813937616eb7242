package a.e.a.a.a.a;

/**
 * Stand-in under its obfuscated name for the analytics SDK's tracking settings (the JSON the
 * server stores as "user_track_conf"): status 0 turns tracking off; app holds the project.
 */
public class TrackConfig {
    public int status;
    public App app;

    public static class App {
        public String projectId;
        public String token;
        public String apiHost;
        public String editorHost;
        public String eventHost;
    }
}
