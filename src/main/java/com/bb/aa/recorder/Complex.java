/*
 * Immutable complex number whose add, subtract and multiply each return a new instance; Fft
 * combines values with these three methods and reads the parts back through the getters to compute
 * magnitudes.
 */
package com.bb.aa.recorder;

import java.util.Objects;

public class Complex {
    public final double real;
    public final double imaginary;

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    /**
     * Math.hypot gives sqrt(real² + imaginary²) without intermediate overflow; 3+4i gives 5.0.
     */
    public double magnitude() {
        return Math.hypot(this.real, this.imaginary);
    }

    public double getImaginary() {
        return this.imaginary;
    }

    public Complex subtract(Complex b) {
        return new Complex(this.real - b.getReal(), this.imaginary - b.getImaginary());
    }

    public Complex add(Complex b) {
        return new Complex(this.real + b.getReal(), this.imaginary + b.getImaginary());
    }

    public double getReal() {
        return this.real;
    }

    @Override
    public boolean equals(Object o) {
        // Needs an exact class match, so a subclass instance never equals a Complex; both parts
        // are compared with ==.
        if (o == null || Complex.class != o.getClass()) {
            return false;
        }
        Complex other = (Complex) o;
        if (this.real == other.real && this.imaginary == other.imaginary) {
            return true;
        }
        return false;
    }

    public Complex multiply(Complex b) {
        // Uses (a+bi)(c+di) = (ac−bd) + (ad+bc)i; for example, (1+2i)(3+4i) = −5+10i.
        return new Complex((this.real * b.real) - (this.imaginary * b.imaginary), (this.real * b.imaginary) + (this.imaginary * b.real));
    }

    @Override
    public int hashCode() {
        return Objects.hash(Double.valueOf(this.real), Double.valueOf(this.imaginary));
    }

    @Override
    public String toString() {
        return String.format("hypot: %s, complex: %s+%si", Double.valueOf(magnitude()), Double.valueOf(this.real), Double.valueOf(this.imaginary));
    }
}
