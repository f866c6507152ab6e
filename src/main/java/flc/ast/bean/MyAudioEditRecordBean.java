package flc.ast.bean;

/**
 * One file of myMusic: a is its path, b its date, c its name, e its length, d whether it plays.
 */
public class MyAudioEditRecordBean {

    public String a, b, c, e;
    public boolean d;

    public MyAudioEditRecordBean(String date, String path, String name, String duration) {
        b = date;
        a = path;
        c = name;
        e = duration;
    }
}
