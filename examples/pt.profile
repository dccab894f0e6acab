pt
senses: patient, physical therapy, prothrombin time
FEATURES	100	$F_0$_seen_40	$F_0$_was_50	$F_7$_was_30	$F_3$_to_20	$F_0$_gait_10	$F_0$_training_12	$F_0$_inr_8	$F_0$_sec_9	$F_8$_NUM_15
patient	60	$F_0$_seen_0.9	$F_0$_was_0.7	$F_7$_was_1.2	$F_3$_to_0.2
physical therapy	25	$F_0$_gait_2.3	$F_0$_training_2.1	$F_3$_to_1.6
prothrombin time	15	$F_0$_inr_2.5	$F_0$_sec_2.4	$F_8$_NUM_1.9
patient
