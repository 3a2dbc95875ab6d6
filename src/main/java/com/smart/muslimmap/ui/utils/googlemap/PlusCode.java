/*
 * Serializable plus code with a global code and an optional compound code, printed in readable
 * form by toString.
 */
package com.smart.muslimmap.ui.utils.googlemap;

import java.io.Serializable;

/**
 * Plus code.
 *
 */
public class PlusCode implements Serializable {

    private static final long serialVersionUID = 1L;

    public String globalCode;

    public String compoundCode;

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[PlusCode: ");
    builder.append(globalCode);
    // With globalCode G and compoundCode C, the result is [PlusCode: G, compoundCode=C]. A null
    // compoundCode drops that part, while a null globalCode prints as null.
    if (compoundCode != null) {
      builder.append(", compoundCode=").append(compoundCode);
    }
    builder.append("]");
    return builder.toString();
  }
}
