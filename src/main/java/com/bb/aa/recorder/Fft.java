/*
 * Builds a 256-byte spectrum from a PCM chunk: computeWaveform reads the first half of the bytes
 * as native-order shorts and picks 512 evenly spaced samples. It runs the recursive radix-2 fft on
 * them as real Complex values, keeps the lower half of the bins as length-normalised magnitudes,
 * and scales these into bytes of at most 127.
 */
package com.bb.aa.recorder;

public class Fft {
    public static byte[] toByteArray(double[] data) {
        byte[] rst = new byte[data.length];
        double max = max(data);
        // Only peaks above 127 are scaled: with max 256, ratio is 2.0 and the peak maps to 128,
        // which the clamp below cuts to 127; smaller inputs keep their values.
        double ratio = max > ((double) (Byte.MAX_VALUE)) ? max / (1 + Byte.MAX_VALUE) : 1.0;
        for (int i = 0; i < data.length; i++) {
            double val = data[i] / ratio;
            if (val > (double) Byte.MAX_VALUE) {
                val = (double) Byte.MAX_VALUE;
            }
            rst[i] = (byte) (int) val;
        }
        return rst;
    }

    public static double max(double[] data) {
        // Starting at 0 keeps the result non-negative.
        double max = 0;
        for (double elem : data) {
            if (elem > max) {
                max = elem;
            }
        }
        return max;
    }

    public static double[] downsample(short[] shortData) {
        int targetCount = 512;
        // A 2048-byte chunk gives 512 shorts and step 1; fewer than 512 samples give step 0, so
        // every entry repeats sample 0.
        int step = shortData.length / targetCount;
        double[] data = new double[targetCount];
        for (int i = 0; i < data.length; i++) {
            data[i] = shortData[i * step];
        }
        return data;
    }

    public static byte[] computeWaveform(byte[] chunk) {
        // The 2048-byte minimum guarantees 1024 bytes after firstHalf, hence at least 512 shorts
        // for downsample.
        if (chunk.length < 2048) {
            return null;
        }

        byte[] b = firstHalf(chunk);
        short[] shortData = ByteConverter.instance.toShortArray(b);

        double[] data = downsample(shortData);

        data = magnitudeSpectrum(data, 0);
        return toByteArray(data);
    }

    public static double[] magnitudeSpectrum(double[] data, int second) {
        int raw_length = data.length;

        if (raw_length == 1) {
            return data;
        }

        Complex[] c = new Complex[raw_length];
        for (int i = 0; i < raw_length; i++) {
            c[i] = new Complex(data[i], 0);
        }

        Complex[] cFft = fft(c);
        int fix_length = raw_length / 2;
        double[] rst = new double[fix_length];
        for (int i = 0; i < rst.length; i++) {
            double real = cFft[i].getReal();
            double imaginary = cFft[i].getImaginary();

            rst[i] = Math.sqrt(Math.pow(real, 2) + Math.pow(imaginary, 2)) / ((double) (data.length));
        }
        return rst;
    }


    public static Complex[] fft(Complex[] input) {

        int n = input.length;
        if (n == 1) {
            return new Complex[]{input[0]};
        }

        if (n % 2 != 0) {
            // Only odd lengths are rejected here; an even length that is not a power of two, such
            // as 6, fails one level down when the length reaches 3.
            throw new IllegalArgumentException("n is not a power of 2");
        }

        int evenN = n / 2;
        // divide
        Complex[] even = new Complex[evenN];
        for (int i = 0; i < even.length; i++) {
            even[i] = input[i * 2];
        }
        Complex[] q = fft(even);

        // divide
        Complex[] odd = even;  // reuse the array
        // Overwriting the even buffer is possible because q, computed above, is a fresh array
        // returned by the recursive call.
        for (int i = 0; i < odd.length; i++) {
            odd[i] = input[i * 2 + 1];
        }
        Complex[] r = fft(odd);

        // combine
        Complex[] y = new Complex[n];
        for (int i = 0; i < evenN; i++) {
            double kth = -2 * i * Math.PI / n;
            Complex wk = new Complex(Math.cos(kth), Math.sin(kth));
            y[i] = q[i].add(wk.multiply(r[i]));
            y[i + evenN] = q[i].subtract(wk.multiply(r[i]));
        }
        return y;
    }

    public static byte[] firstHalf(byte[] chunk) {
        int length = chunk.length;
        int half = length / 2;
        byte[] first25 = new byte[half];
        System.arraycopy(chunk, 0, first25, 0, first25.length);
        return first25;
    }
}
