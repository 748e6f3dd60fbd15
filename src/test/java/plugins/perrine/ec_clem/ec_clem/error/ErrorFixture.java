/*
 * Builds the error-estimation object graphs for tests by calling constructors directly, and turns
 * plain coordinate arrays into transformation schemas. Every factory method constructs new
 * instances on each call, so objects built here are never handed out twice. Within one call, the
 * registration parameter factory and the dataset factory are passed to several consumers. The
 * schema overloads wrap each array as a fiducial dataset with one point per row and one column per
 * axis. The shorter overload fills in a default size per axis, then delegates to the longer one.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.ConfidenceEllipseFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.CovarianceEstimatorFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.HotellingEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.affine.AffineCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.InverseFisherInformationMatrixEstimatorFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.JacobianMatrixFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.RigidCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.InverseFisherInformationMatrix2DEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.JacobianMatrix2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.RotationParameters2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.InverseFisherInformationMatrix3DEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.JacobianMatrix3D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.RotationParameters3D;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.FLEComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.FREComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.InertiaMatrixComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TREComputerFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceNameFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

/**
 * The error classes wired as the generated components wire them, and schemas from point arrays.
 */
public class ErrorFixture {

    /**
     * One computer per transformation kind: rigid, similarity, non-linear and affine. The
     * non-linear one gets a VtkPointsFactory and the other three each get their own MatrixUtil.
     */
    public static RegistrationParameterFactory registrationParameterFactory() {
        return new RegistrationParameterFactory(
                new RigidRegistrationParameterComputer(new MatrixUtil()),
                new SimilarityRegistrationParameterComputer(new MatrixUtil()),
                new NonLinearRegistrationParameterComputer(new VtkPointsFactory()),
                new AffineRegistrationParameterComputer(new MatrixUtil()));
    }

    /**
     * The registration parameter factory from the first step reaches the TRE factory only through
     * the dataset factory. That one dataset factory goes both to the schema factory (via
     * FiducialSetFactory) and to the TRE factory, so both read datasets through the same instance.
     */
    public static TREComputerFactory treComputerFactory() {
        RegistrationParameterFactory registrationParameterFactory = registrationParameterFactory();
        // The RoiProcessor inside this PointFactory is a separate instance from the one given to
        // DatasetFactory on the next line.
        RoiFactory roiFactory = new RoiFactory(new VtkAbstractTransformFactory(new MatrixUtil()), new PointFactory(new RoiProcessor()), new ColorPicker());
        DatasetFactory datasetFactory = new DatasetFactory(new RoiProcessor(), roiFactory, registrationParameterFactory);
        TransformationSchemaFactory transformationSchemaFactory = new TransformationSchemaFactory(new FiducialSetFactory(datasetFactory), new SequenceSizeFactory(), new SequenceNameFactory());
        return new TREComputerFactory(new InertiaMatrixComputer(), new FREComputer(), new FLEComputer(), transformationSchemaFactory, datasetFactory);
    }

    /**
     * The registration parameter factory passed here is a different instance from the one inside
     * the covariance estimator factory, since each helper call builds its own.
     */
    public static ConfidenceEllipseFactory confidenceEllipseFactory() {
        return new ConfidenceEllipseFactory(registrationParameterFactory(), covarianceEstimatorFactory(), new HotellingEstimator());
    }

    public static CovarianceEstimatorFactory covarianceEstimatorFactory() {
        RegistrationParameterFactory registrationParameterFactory = registrationParameterFactory();
        // The rigid estimator shares its registration parameter factory with the affine estimator
        // built below. It also gets 2D and 3D variants of both the inverse Fisher information
        // estimator and the Jacobian, each variant with its own RotationParameters instance.
        RigidCovarianceEstimator rigidCovarianceEstimator = new RigidCovarianceEstimator(
                registrationParameterFactory,
                new InverseFisherInformationMatrixEstimatorFactory(
                        new InverseFisherInformationMatrix2DEstimator(new MatrixUtil(), new RotationParameters2D()),
                        new InverseFisherInformationMatrix3DEstimator(new MatrixUtil(), new RotationParameters3D())),
                new JacobianMatrixFactory(new JacobianMatrix2D(new RotationParameters2D()), new JacobianMatrix3D(new RotationParameters3D())));
        // Only an affine and a rigid estimator are supplied; no other transformation type gets an
        // estimator from this graph.
        return new CovarianceEstimatorFactory(new AffineCovarianceEstimator(registrationParameterFactory, new MatrixUtil()), rigidCovarianceEstimator);
    }

    /**
     * A schema whose source and target sizes are 100 pixels of 1 micrometre per axis.
     */
    public static TransformationSchema schema(TransformationType type, double[][] source, double[][] target) {
        // The dimension comes from the first source row's length, so the source needs at least one
        // row. For example, a 2-column source makes the loop add two DimensionSize(100, 1)
        // entries, one per axis.
        int dimension = source[0].length;
        SequenceSize size = new SequenceSize();
        for (int axis = 0; axis < dimension; axis++) {
            size.add(new DimensionSize(100, 1));
        }
        return schema(type, source, target, size);
    }

    /**
     * Wraps the source and target rows as FIDUCIAL datasets of one FiducialSet. Jama's Matrix
     * constructor rejects ragged arrays with IllegalArgumentException, so all rows within an array
     * must have the same length.
     */
    public static TransformationSchema schema(TransformationType type, double[][] source, double[][] target, SequenceSize targetSize) {
        FiducialSet fiducialSet = new FiducialSet(
                new Dataset(new Matrix(source), PointType.FIDUCIAL),
                new Dataset(new Matrix(target), PointType.FIDUCIAL));
        // The single size object fills both size positions, so source and target carry identical
        // sizes despite the parameter name. The transformation type is passed through unchanged.
        return new TransformationSchema(fiducialSet, type, targetSize, targetSize);
    }
}
