package optimus.jeepcyphotoeditor.Modal;

/**
 * One item of the editor's lists: the thumbnail it shows, and the drawable a tap puts on a layer.
 */
public class overlayModel {
    private int thum;
    private int frame;

    public overlayModel(int thum, int frame) {
        this.thum = thum;
        this.frame = frame;
    }

    public int getThum() {
        return thum;
    }

    public int getFrame() {
        return frame;
    }
}
