/* Stand-in for Icy: a T x Z stack of images with ROIs and listeners (not Icy's code). */
package icy.sequence;

import icy.image.IcyBufferedImage;
import icy.roi.ROI;
import icy.sequence.SequenceEvent.SequenceEventSourceType;
import icy.sequence.SequenceEvent.SequenceEventType;
import icy.type.DataType;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Sequence {
    private final String name;
    private String filename;
    private double pixelSizeX = 1.0;
    private double pixelSizeY = 1.0;
    private double pixelSizeZ = 1.0;
    private final List<List<IcyBufferedImage>> images = new ArrayList<List<IcyBufferedImage>>();
    private final List<ROI> rois = new ArrayList<ROI>();
    private final List<SequenceListener> listeners = new ArrayList<SequenceListener>();
    private int updateCount;
    private boolean dataChangedPending;

    public Sequence(String name) {
        this.name = name;
    }

    public Sequence(String name, IcyBufferedImage image) {
        this(name);
        setImage(0, 0, image);
    }

    public String getName() {
        return name;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    // ---- dimensions ----

    private IcyBufferedImage firstImage() {
        synchronized (images) {
            for (List<IcyBufferedImage> zs : images) {
                for (IcyBufferedImage img : zs) {
                    if (img != null) {
                        return img;
                    }
                }
            }
            return null;
        }
    }

    public int getSizeX() {
        IcyBufferedImage img = firstImage();
        return img == null ? 0 : img.getSizeX();
    }

    public int getSizeY() {
        IcyBufferedImage img = firstImage();
        return img == null ? 0 : img.getSizeY();
    }

    public int getSizeC() {
        IcyBufferedImage img = firstImage();
        return img == null ? 0 : img.getSizeC();
    }

    public int getSizeZ() {
        return getSizeZ(0);
    }

    public int getSizeZ(int t) {
        synchronized (images) {
            if (t < 0 || t >= images.size()) {
                return 0;
            }
            return images.get(t).size();
        }
    }

    public int getSizeT() {
        synchronized (images) {
            return images.size();
        }
    }

    public DataType getDataType_() {
        IcyBufferedImage img = firstImage();
        return img == null ? DataType.UBYTE : img.getDataType_();
    }

    public double getPixelSizeX() {
        return pixelSizeX;
    }

    public double getPixelSizeY() {
        return pixelSizeY;
    }

    public double getPixelSizeZ() {
        return pixelSizeZ;
    }

    public void setPixelSizeX(double value) {
        pixelSizeX = value;
        fire(SequenceEventSourceType.SEQUENCE_META, "pixelSizeX", SequenceEventType.CHANGED);
    }

    public void setPixelSizeY(double value) {
        pixelSizeY = value;
        fire(SequenceEventSourceType.SEQUENCE_META, "pixelSizeY", SequenceEventType.CHANGED);
    }

    public void setPixelSizeZ(double value) {
        pixelSizeZ = value;
        fire(SequenceEventSourceType.SEQUENCE_META, "pixelSizeZ", SequenceEventType.CHANGED);
    }

    // ---- images ----

    public IcyBufferedImage getImage(int t, int z) {
        synchronized (images) {
            if (t < 0 || t >= images.size()) {
                return null;
            }
            List<IcyBufferedImage> zs = images.get(t);
            if (z < 0 || z >= zs.size()) {
                return null;
            }
            return zs.get(z);
        }
    }

    public void setImage(int t, int z, BufferedImage image) {
        if (t < 0 || z < 0) {
            throw new IllegalArgumentException("negative t or z");
        }
        IcyBufferedImage icy = toIcy(image);
        synchronized (images) {
            while (images.size() <= t) {
                images.add(new ArrayList<IcyBufferedImage>());
            }
            List<IcyBufferedImage> zs = images.get(t);
            while (zs.size() <= z) {
                zs.add(null);
            }
            zs.set(z, icy);
        }
        dataChanged();
    }

    public void addImage(int t, BufferedImage image) {
        setImage(t, getSizeZ(t), image);
    }

    public void removeAllImages() {
        synchronized (images) {
            images.clear();
        }
        dataChanged();
    }

    private static IcyBufferedImage toIcy(BufferedImage image) {
        if (image == null) {
            return null;
        }
        if (image instanceof IcyBufferedImage) {
            return (IcyBufferedImage) image;
        }
        return IcyBufferedImage.createFrom(image);
    }

    // ---- updates and events ----

    public void beginUpdate() {
        synchronized (this) {
            updateCount++;
        }
    }

    public void endUpdate() {
        boolean fireData = false;
        synchronized (this) {
            if (updateCount > 0) {
                updateCount--;
            }
            if (updateCount == 0 && dataChangedPending) {
                dataChangedPending = false;
                fireData = true;
            }
        }
        if (fireData) {
            fire(SequenceEventSourceType.SEQUENCE_DATA, null, SequenceEventType.CHANGED);
        }
    }

    /** Fires a SEQUENCE_DATA CHANGED event (deferred to endUpdate while updating). */
    public void dataChanged() {
        synchronized (this) {
            if (updateCount > 0) {
                dataChangedPending = true;
                return;
            }
        }
        fire(SequenceEventSourceType.SEQUENCE_DATA, null, SequenceEventType.CHANGED);
    }

    private void fire(SequenceEventSourceType sourceType, Object source, SequenceEventType type) {
        SequenceEvent event = new SequenceEvent(this, sourceType, source, type);
        for (SequenceListener listener : getListeners()) {
            listener.sequenceChanged(event);
        }
    }

    // ---- ROIs ----

    public ArrayList<ROI> getROIs() {
        synchronized (rois) {
            return new ArrayList<ROI>(rois);
        }
    }

    public boolean addROI(ROI roi) {
        if (roi == null) {
            return false;
        }
        synchronized (rois) {
            if (rois.contains(roi)) {
                return false;
            }
            rois.add(roi);
        }
        roi.attachSequence(this);
        fire(SequenceEventSourceType.SEQUENCE_ROI, roi, SequenceEventType.ADDED);
        return true;
    }

    public boolean removeROI(ROI roi) {
        boolean removed;
        synchronized (rois) {
            removed = rois.remove(roi);
        }
        if (!removed) {
            return false;
        }
        roi.detachSequence(this);
        fire(SequenceEventSourceType.SEQUENCE_ROI, roi, SequenceEventType.REMOVED);
        return true;
    }

    /**
     * The canUndo argument is ignored in this stub, and each ROI is simply removed. Icy can record
     * the removal so that it can be undone.
     */
    public void removeROIs(Collection<? extends ROI> rois, boolean canUndo) {
        for (ROI roi : new ArrayList<ROI>(rois)) {
            removeROI(roi);
        }
    }

    // ---- listeners ----

    public void addListener(SequenceListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(SequenceListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public List<SequenceListener> getListeners() {
        synchronized (listeners) {
            return new ArrayList<SequenceListener>(listeners);
        }
    }

    public void close() {
        for (SequenceListener listener : getListeners()) {
            listener.sequenceClosed(this);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
