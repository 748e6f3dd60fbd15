/*
 * Builds new Icy sequences. getFrom makes a blank one from a SequenceSize geometry, and getCopy
 * duplicates the pixel data of an existing one. Both set their images between beginUpdate and
 * endUpdate, so listeners see one change. Pixel sizes are set after the images.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;
import icy.type.DataType;

public class SequenceFactory {

    private VtkImageGridSourceFactory vtkImageGridSourceFactory;

    @Inject
    public SequenceFactory(VtkImageGridSourceFactory vtkImageGridSourceFactory) {
        this.vtkImageGridSourceFactory = vtkImageGridSourceFactory;
    }

    /**
     * An empty (zero) sequence of that geometry and pixel size, with one time point.
     */
    public Sequence getFrom(SequenceSize size, DataType dataType, int sizeC, String name) {
        Sequence sequence = new Sequence(name);
        // A SequenceSize with only X and Y gives a single-slice sequence.
        int sizeZ = size.getN() > 2 ? size.get(2).getSize() : 1;
        sequence.beginUpdate();
        for (int z = 0; z < sizeZ; z++) {
            // Every slice goes to time point 0. Each new image has sizeC channels of the given
            // data type.
            sequence.setImage(0, z, new IcyBufferedImage(size.get(0).getSize(), size.get(1).getSize(), sizeC, dataType));
        }
        sequence.endUpdate();
        // For a 2D size the Z pixel size is left at the sequence default.
        sequence.setPixelSizeX(size.get(0).getPixelSizeInMicrometer());
        sequence.setPixelSizeY(size.get(1).getPixelSizeInMicrometer());
        if (size.getN() > 2) {
            sequence.setPixelSizeZ(size.get(2).getPixelSizeInMicrometer());
        }
        return sequence;
    }

    /**
     * A copy of the sequence's images, pixel sizes, name and file name, without its ROIs.
     */
    public Sequence getCopy(Sequence sequence) {
        Sequence copy = new Sequence(sequence.getName());
        copy.setFilename(sequence.getFilename());
        copy.beginUpdate();
        for (int t = 0; t < sequence.getSizeT(); t++) {
            // The Z count is read per time point, so the copy keeps each time point's own slice
            // count.
            for (int z = 0; z < sequence.getSizeZ(t); z++) {
                IcyBufferedImage image = sequence.getImage(t, z);
                // A fresh image of the same size, channel count and data type receives the copied
                // values.
                IcyBufferedImage imageCopy = new IcyBufferedImage(image.getSizeX(), image.getSizeY(), image.getSizeC(), image.getDataType_());
                for (int c = 0; c < image.getSizeC(); c++) {
                    // Each channel is copied as its raw planar array of sizeX * sizeY elements, so
                    // the copy shares no pixel arrays with the source.
                    System.arraycopy(image.getDataXY(c), 0, imageCopy.getDataXY(c), 0, image.getSizeX() * image.getSizeY());
                }
                // The arrays were written directly, so dataChanged is called to tell Icy the image
                // content changed.
                imageCopy.dataChanged();
                copy.setImage(t, z, imageCopy);
            }
        }
        copy.endUpdate();
        copy.setPixelSizeX(sequence.getPixelSizeX());
        copy.setPixelSizeY(sequence.getPixelSizeY());
        copy.setPixelSizeZ(sequence.getPixelSizeZ());
        return copy;
    }
}
