package com.google.android.gms.internal.ads;

// the ad event codes the debug event log records (WebViewOptions.logEvent), numbered in declaration order
public enum h_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4),
    s(5),
    t(6),
    u(7),
    v(8),
    w(9),
    x(10),
    y(11),
    z(12),
    A(13),
    B(14),
    C(15),
    D(16),
    E(17),
    F(18),
    G(19),
    H(20),
    I(21),
    J(22),
    K(23),
    L(24),
    M(25),
    N(26),
    O(27),
    P(28),
    Q(29),
    R(30),
    S(31),
    T(32),
    U(33),
    V(34),
    W(35),
    X(36),
    Y(37),
    Z(38),
    a0(39);

    // the event's number on the wire
    public final int f;

    h_2(int number) {
        this.f = number;
    }
}
