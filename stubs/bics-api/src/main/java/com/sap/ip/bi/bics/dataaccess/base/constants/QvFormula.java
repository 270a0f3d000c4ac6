// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of query view formulas. */
public final class QvFormula {

    private QvFormula() {
    }

    /** Kind of formula element. */
    public static class FormulaElementType {
        public static final FormulaElementType OPERATOR = new FormulaElementType("OPERATOR");
        public static final FormulaElementType CHARACTERISTIC = new FormulaElementType("CHARACTERISTIC");
        public static final FormulaElementType CHARACTERISTIC_MEMBER = new FormulaElementType("CHARACTERISTIC_MEMBER");
        public static final FormulaElementType NUMBER = new FormulaElementType("NUMBER");
        public static final FormulaElementType OBJECT = new FormulaElementType("OBJECT");
        public static final FormulaElementType TRANSIENT_HIERARCHY = new FormulaElementType("TRANSIENT_HIERARCHY");

        private final String name;

        protected FormulaElementType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Category of formula functions. */
    public static class FormulaFunctionType {
        public static final FormulaFunctionType PERCENTAGE_FUNCTIONS = new FormulaFunctionType("PERCENTAGE_FUNCTIONS");

        private final String name;

        protected FormulaFunctionType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }

        private static final FormulaFunctionType[] VALUES = { PERCENTAGE_FUNCTIONS };

        /** The built-in constant of that name, or null. */
        public static FormulaFunctionType get(String name) {
            for (FormulaFunctionType v : VALUES) {
                if (v.getName().equals(name)) {
                    return v;
                }
            }
            return null;
        }

        private String text;
        private String locKey;

        /** A function category beyond the built-in ones. */
        public static FormulaFunctionType createCustomFormulaFunctionType(String name, String text, String locKey) {
            FormulaFunctionType type = new FormulaFunctionType(name);
            type.text = text;
            type.locKey = locKey;
            return type;
        }

        public String getText() {
            return text;
        }

        public String getLocKey() {
            return locKey;
        }
    }

    /** Operator or function of a formula; the built-in ones are looked up by name with get. */
    public static class FormulaOperator {
        public static final FormulaOperator SUMMATION = new FormulaOperator("SUMMATION");
        public static final FormulaOperator SUBTRACTION = new FormulaOperator("SUBTRACTION");
        public static final FormulaOperator MULTIPLICATION = new FormulaOperator("MULTIPLICATION");
        public static final FormulaOperator DIVISION = new FormulaOperator("DIVISION");
        public static final FormulaOperator POWER = new FormulaOperator("POWER");
        public static final FormulaOperator PERCENT = new FormulaOperator("PERCENT");
        public static final FormulaOperator PERCENT_A = new FormulaOperator("PERCENT_A");
        public static final FormulaOperator ABS = new FormulaOperator("ABS");
        public static final FormulaOperator EXP = new FormulaOperator("EXP");
        public static final FormulaOperator FRAC = new FormulaOperator("FRAC");
        public static final FormulaOperator MAX = new FormulaOperator("MAX");
        public static final FormulaOperator MIN = new FormulaOperator("MIN");
        public static final FormulaOperator SQRT = new FormulaOperator("SQRT");

        private final String name;

        protected FormulaOperator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }

        private static final FormulaOperator[] VALUES = { SUMMATION, SUBTRACTION, MULTIPLICATION, DIVISION, POWER, PERCENT, PERCENT_A, ABS, EXP, FRAC, MAX, MIN, SQRT };

        /** The built-in constant of that name, or null. */
        public static FormulaOperator get(String name) {
            for (FormulaOperator v : VALUES) {
                if (v.getName().equals(name)) {
                    return v;
                }
            }
            return null;
        }

        private String text;
        private int id = -1;
        private FormulaFunctionType functionType;
        private FormulaDefinition definition;
        private String description;
        private String tooltip;
        private String syntax;

        /** An operator beyond the built-in ones, e.g. a function loaded from a library file. */
        public static FormulaOperator createCustomFormulaOperator(String name, String text, int id,
                FormulaFunctionType functionType, FormulaDefinition definition, String description,
                String tooltip, String syntax) {
            FormulaOperator op = new FormulaOperator(name);
            op.text = text;
            op.id = id;
            op.functionType = functionType;
            op.definition = definition;
            op.description = description;
            op.tooltip = tooltip;
            op.syntax = syntax;
            return op;
        }

        /** The category; PERCENT and PERCENT_A are percentage functions. */
        public FormulaFunctionType getFunctionType() {
            if (functionType == null && (getName().equals("PERCENT") || getName().equals("PERCENT_A"))) {
                return FormulaFunctionType.PERCENTAGE_FUNCTIONS;
            }
            return functionType;
        }

        public String getText() {
            return text;
        }

        public int getId() {
            return id;
        }

        public FormulaDefinition getDefinition() {
            return definition;
        }

        public String getDescription() {
            return description;
        }

        public String getTooltip() {
            return tooltip;
        }

        public String getSyntax() {
            return syntax;
        }
    }

    /** Signature of a formula function: its argument count and kinds. */
    public static class FormulaDefinition {

        private final String name;
        private final short numberOfArguments;
        private final Object returnType;
        private final java.util.List<FormulaSignatureElement> signature;

        protected FormulaDefinition(String name, short numberOfArguments, Object returnType,
                java.util.List<FormulaSignatureElement> signature) {
            this.name = name;
            this.numberOfArguments = numberOfArguments;
            this.returnType = returnType;
            this.signature = signature;
        }

        public static FormulaDefinition createCustomFormulaDefinition(String name, short numberOfArguments,
                Object returnType, java.util.List<FormulaSignatureElement> signature) {
            return new FormulaDefinition(name, numberOfArguments, returnType, signature);
        }

        public String getName() {
            return name;
        }

        public short getNumberOfArguments() {
            return numberOfArguments;
        }

        public Object getReturnType() {
            return returnType;
        }

        /** Argument kinds in order; null when the function takes no arguments. */
        public java.util.List<FormulaSignatureElement> getSignature() {
            return signature;
        }

        /** Kind of a formula argument. */
        public static class FormulaSignatureElement {
            public static final FormulaSignatureElement CHARACTERISTIC = new FormulaSignatureElement("CHARACTERISTIC");
            public static final FormulaSignatureElement CHARACTERISTIC_MEMBER = new FormulaSignatureElement("CHARACTERISTIC_MEMBER");
            public static final FormulaSignatureElement HIERARCHY = new FormulaSignatureElement("HIERARCHY");
            public static final FormulaSignatureElement HIERARCHY_LEVEL = new FormulaSignatureElement("HIERARCHY_LEVEL");
            public static final FormulaSignatureElement KEYFIGURE = new FormulaSignatureElement("KEYFIGURE");
            public static final FormulaSignatureElement NUMBER = new FormulaSignatureElement("NUMBER");
            public static final FormulaSignatureElement SET = new FormulaSignatureElement("SET");
            public static final FormulaSignatureElement TRANSIENT_HIERARCHY = new FormulaSignatureElement("TRANSIENT_HIERARCHY");

            private final String name;

            protected FormulaSignatureElement(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
