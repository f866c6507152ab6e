/*
 * A plain holder for one listed file; playing starts false.
 */
package flc.ast.bean;

/**
 * One file of myMusic, and whether it plays.
 */
public class MyAudioEditRecordBean {

    public String path, date, name, duration;
    public boolean playing;

    /**
     * Date comes before path, unlike the field order; all four are Strings, so a swapped call
     * still compiles.
     */
    public MyAudioEditRecordBean(String date, String path, String name, String duration) {
        this.date = date;
        this.path = path;
        this.name = name;
        this.duration = duration;
    }
}
